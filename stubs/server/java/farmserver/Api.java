/* Part of the replacement backend (stubs/server): the routes, one register call per area. */
package farmserver;

final class Api {

    private Api() {
    }

    static void register(FarmServer s) {
        CommonApi.register(s);
        UserApi.register(s);
        WorkApi.register(s);
        DriverApi.register(s);
        MachineApi.register(s);
        UsedApi.register(s);
        RepairApi.register(s);
        WorkOrderApi.register(s);
        FarmerApi.register(s);
        MeApi.register(s);
    }
}

package farmhost;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import farmserver.FarmServer;

/**
 * Robolectric, hosting the app the way a phone would, plus what this machine needs before the application is created: the
 * replacement server (started once per JVM on a free port), the setting that points the app at it, a location fix for the
 * location stand-in, and Retrofit's main-thread delivery (it only posts callbacks to the main looper when it believes it runs
 * on Android). The server and this class are shared with the tests (not loaded again inside Robolectric's sandbox).
 */
public class HostRunner extends RobolectricTestRunner {

    public static final FarmServer SERVER;

    static {
        try {
            System.setProperty("java.vm.name", "Dalvik");
            SERVER = FarmServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("farming.server", SERVER.baseUrl());
        System.setProperty("location.lat", "34.75");
        System.setProperty("location.lng", "113.62");
        System.setProperty("location.city", "郑州市");
        System.setProperty("location.address", "河南省郑州市中原区");
    }

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("farmserver.")
                .doNotAcquirePackage("farmhost.")
                .doNotAcquirePackage("com.google.gson.")
                .build();
    }
}

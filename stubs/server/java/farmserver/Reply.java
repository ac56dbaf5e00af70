/* Part of the replacement backend (stubs/server): a result that also sets the envelope's message. */
package farmserver;

final class Reply {
    final String message;
    final Object result;

    Reply(String message, Object result) {
        this.message = message;
        this.result = result;
    }
}

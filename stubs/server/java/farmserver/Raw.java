/* Part of the replacement backend (stubs/server): a result sent as it is (e.g. a web page), not in the JSON envelope. */
package farmserver;

import java.nio.charset.StandardCharsets;

final class Raw {
    final String contentType;
    final byte[] bytes;

    Raw(String contentType, String text) {
        this.contentType = contentType;
        this.bytes = text.getBytes(StandardCharsets.UTF_8);
    }
}

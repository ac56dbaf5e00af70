/*
 * Stand-in for the uTakePhoto library (not served by any registry): image compression settings.
 * The stand-in delivers files as they are, so the settings are accepted and ignored.
 */
package com.sl.utakephoto.compress;

public class CompressConfig {

    private CompressConfig() {
    }

    public static class Builder {

        public Builder setLeastCompressSize(int leastCompressSize) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}

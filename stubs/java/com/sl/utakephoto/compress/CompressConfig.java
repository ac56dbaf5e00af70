/*
 * Stand-in for the uTakePhoto library (not served by any registry): image compression settings.
 * The stand-in delivers files as they are, so the settings are only kept.
 */
package com.sl.utakephoto.compress;

public class CompressConfig {
    private final int leastCompressSize;

    private CompressConfig(Builder builder) {
        this.leastCompressSize = builder.leastCompressSize;
    }

    public static class Builder {
        private int leastCompressSize;

        public Builder setLeastCompressSize(int leastCompressSize) {
            this.leastCompressSize = leastCompressSize;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}

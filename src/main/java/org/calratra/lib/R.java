package org.calratra.lib;

/**
 * Resources reference.
 */
public final class R {

    private R() {
        // Empty constructor.
    }

    public static final class string {

        private string() {
            // Empty constructor.
        }

        public static final int app_name = 0x7f0c0020;
        public static final int install_immediate = 0x7f0c0047;
        public static final int install_title = 0x7f0c0048;
        public static final int update_cancel = 0x7f0c004f;
        public static final int update_ignore = 0x7f0c0050;
        public static final int update_immediate = 0x7f0c0051;
        public static final int update_title = 0x7f0c0052;
        public static final int update_version_name = 0x7f0c0053;
    }

}

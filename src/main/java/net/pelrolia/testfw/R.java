package net.pelrolia.testfw;

public final class R {

    public static final class attr {
        public static final int columnCount = 2130771968;
        public static final int rowCount = 2130771969;
    }

    public static final class drawable {
        public static final int tfw_bg_pattern = 2130837614;
        public static final int tfw_checked = 2130837615;
        public static final int tfw_custom_checkbox = 2130837616;
        public static final int tfw_custom_seekbar_progress = 2130837617;
        public static final int tfw_custom_seekbar_thumb = 2130837618;
        public static final int tfw_init_bg = 2130837619;
        public static final int tfw_logo = 2130837620;
        public static final int tfw_progress_primary = 2130837621;
        public static final int tfw_progress_secondary = 2130837622;
        public static final int tfw_progress_track = 2130837623;
        public static final int tfw_thumb_disabled = 2130837624;
        public static final int tfw_thumb_focused = 2130837625;
        public static final int tfw_thumb_normal = 2130837626;
        public static final int tfw_thumb_pressed = 2130837627;
        public static final int tfw_unchecked = 2130837628;
    }

    public static final class id {
        public static final int logo = 2131558614;
        public static final int progressBar1 = 2131558613;
        public static final int surfaceView = 2131558563;
        public static final int textView1 = 2131558612;
        public static final int tfw_controls = 2131558610;
        public static final int tfw_init = 2131558611;
        public static final int tfw_root_frame = 2131558562;
    }

    public static final class layout {
        public static final int tfw_controls = 2130903091;
        public static final int tfw_init = 2130903092;
        public static final int tfw_main = 2130903093;
    }

    public static final class string {
        public static final int initializing = 2131099648;
        public static final int product_logo = 2131099649;
    }

    public static final class styleable {
        public static final int[] GridLayout = {attr.columnCount, attr.rowCount};
        public static final int GridLayout_columnCount = 0;
        public static final int GridLayout_rowCount = 1;
    }
}

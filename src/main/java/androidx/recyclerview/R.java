package androidx.recyclerview;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int fastScrollEnabled = 0x7f010000;
        public static int fastScrollHorizontalThumbDrawable = 0x7f010001;
        public static int fastScrollHorizontalTrackDrawable = 0x7f010002;
        public static int fastScrollVerticalThumbDrawable = 0x7f010003;
        public static int fastScrollVerticalTrackDrawable = 0x7f010004;
        public static int layoutManager = 0x7f010005;
        public static int recyclerViewStyle = 0x7f010006;
        public static int reverseLayout = 0x7f010007;
        public static int spanCount = 0x7f010008;
        public static int stackFromEnd = 0x7f010009;
    }

    public static final class dimen {

        private dimen() {
        }

        public static int fastscroll_default_thickness = 0x7f06009d;
        public static int fastscroll_margin = 0x7f06009e;
        public static int fastscroll_minimum_range = 0x7f06009f;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600af;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0600b0;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0600b1;
    }

    public static final class id {

        private id() {
        }

        public static int item_touch_helper_previous_elevation = 0x7f080194;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int RecyclerView_android_clipToPadding = 0x00000001;
        public static int RecyclerView_android_descendantFocusability = 0x00000002;
        public static int RecyclerView_android_orientation = 0x00000000;
        public static int RecyclerView_fastScrollEnabled = 0x00000003;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
        public static int RecyclerView_layoutManager = 0x00000008;
        public static int RecyclerView_reverseLayout = 0x00000009;
        public static int RecyclerView_spanCount = 0x0000000a;
        public static int RecyclerView_stackFromEnd = 0x0000000b;
        public static int[] RecyclerView = {
                0x010100c4, 0x010100eb, 0x010100f1, 0x7f010000, 0x7f010001, 0x7f010002,
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010007, 0x7f010008, 0x7f010009
        };
    }
}

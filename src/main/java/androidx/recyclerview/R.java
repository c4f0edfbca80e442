package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static int fastScrollEnabled = 0x7f0401eb;
        public static int fastScrollHorizontalThumbDrawable = 0x7f0401ec;
        public static int fastScrollHorizontalTrackDrawable = 0x7f0401ed;
        public static int fastScrollVerticalThumbDrawable = 0x7f0401ee;
        public static int fastScrollVerticalTrackDrawable = 0x7f0401ef;
        public static int layoutManager = 0x7f040293;
        public static int recyclerViewStyle = 0x7f0403d3;
        public static int reverseLayout = 0x7f0403de;
        public static int spanCount = 0x7f040435;
        public static int stackFromEnd = 0x7f040440;
    }

    public static final class dimen {
        private dimen() {}
        public static int fastscroll_default_thickness = 0x7f07025b;
        public static int fastscroll_margin = 0x7f07025c;
        public static int fastscroll_minimum_range = 0x7f07025d;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070274;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f070275;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f070276;
    }

    public static final class id {
        private id() {}
        public static int item_touch_helper_previous_elevation = 0x7f0a0229;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] RecyclerView = {
                android.R.attr.orientation, android.R.attr.clipToPadding,
                android.R.attr.descendantFocusability,
                0x7f0401eb, 0x7f0401ec, 0x7f0401ed, 0x7f0401ee, 0x7f0401ef,
                0x7f040293, 0x7f0403de, 0x7f040435, 0x7f040440
        };
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
    }
}

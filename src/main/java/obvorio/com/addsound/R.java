package obvorio.com.addsound;

public final class R {
    private R() {}

    public static final class raw {
        private  raw() {}

        public static final int ffmpeg_arm_aac = 0x7f0a0000;
        public static final int ffmpeg_x86_acc_18k = 0x7f0a0001;
    }

    public static final class id {
        public static final int action_divider = 0x7f050001;
        public static final int chronometer = 0x7f050019;
        public static final int end = 0x7f05001d;
        public static final int icon = 0x7f050022;
        public static final int info = 0x7f050025;
        public static final int line1 = 0x7f050029;
        public static final int line3 = 0x7f05002a;
        public static final int none = 0x7f05002b;
        public static final int normal = 0x7f05002c;
        public static final int text = 0x7f050038;
        public static final int text2 = 0x7f050039;
        public static final int time = 0x7f05003a;
        public static final int title = 0x7f05003b;

        private id() {}
    }

    public static final class layout {
        public static final int notification_template_part_time = 0x7f070007;
        public static final int notification_template_part_chronometer = 0x7f070006;
        private layout() {}
    }

    public static final class string {
        private string() {}
        public static final int status_bar_notification_info_overflow = 0x7f0b0026;
        public static final int app_name = 0x7f0b0001;
    }

    public static final class drawable {
        public static final int notification_template_icon_bg = 0x7f040021;

        private drawable() {}
    }

    public static final class color {
        public static final int ripple_material_light = 0x7f020013;
        public static final int secondary_text_default_material_light = 0x7f020014;

        private color() {}
    }

    public static final class dimen {
        public static final int notification_large_icon_height = 0x7f03000e;
        public static final int notification_large_icon_width = 0x7f03000f;
        public static final int notification_subtext_size = 0x7f030016;

        private dimen() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f060001;

        private integer() {}
    }
}

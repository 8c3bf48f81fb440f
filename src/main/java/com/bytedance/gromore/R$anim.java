/*
 * Holds named integer identifiers as static final constants in one class that cannot be
 * instantiated, so other code can refer to each value by name rather than by number. The names are
 * grouped by prefix, such as abc_, cj_pay_, ec_ and tt_, and nothing here holds state that changes
 * or needs calls in a set order.
 */
package com.bytedance.gromore;

/**
 * Every field is a compile-time constant int, so Java inlines its value into any class that reads
 * it; changing a value here has no effect on such classes until they are recompiled too.
 */
public final class R$anim {
        /**
         * Values rise strictly down the list and no two are equal, so each name maps to its own
         * identifier, e.g. abc_fade_in is 0x7f010000 and abc_fade_out is 0x7f010001.
         */
        public static final int abc_fade_in = 0x7f010000;
        public static final int abc_fade_out = 0x7f010001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static final int abc_popup_enter = 0x7f010003;
        public static final int abc_popup_exit = 0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static final int abc_slide_in_bottom = 0x7f010006;
        public static final int abc_slide_in_top = 0x7f010007;
        public static final int abc_slide_out_bottom = 0x7f010008;
        public static final int abc_slide_out_top = 0x7f010009;
        public static final int abc_tooltip_enter = 0x7f01000a;
        public static final int abc_tooltip_exit = 0x7f01000b;
        public static final int bullet_bottom_dialog_enter = 0x7f01001f;
        public static final int bullet_bottom_dialog_exit = 0x7f010020;
        public static final int cj_pay_activity_add_in_animation = 0x7f010021;
        public static final int cj_pay_activity_fade_in_animation = 0x7f010022;
        public static final int cj_pay_activity_fade_out_animation = 0x7f010023;
        public static final int cj_pay_activity_remove_out_animation = 0x7f010024;
        /**
         * Names ending in interpolator sit in the same ascending sequence as the animation names
         * around them, so their values fall in no separate range.
         */
        public static final int cj_pay_expo_easeout_interpolator = 0x7f010025;
        public static final int cj_pay_fragment_down_out_animation = 0x7f010026;
        public static final int cj_pay_fragment_up_in_animation = 0x7f010027;
        public static final int cj_pay_quadratic_easein_interpolator = 0x7f010028;
        public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f010029;
        public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f01002a;
        public static final int cj_pay_slide_right_in = 0x7f01002b;
        public static final int ec_alpha_in = 0x7f010030;
        public static final int ec_alpha_out = 0x7f010031;
        public static final int ec_base_enter = 0x7f010032;
        public static final int ec_base_exit = 0x7f010033;
        public static final int ec_bottom_in = 0x7f010034;
        public static final int ec_bottom_out = 0x7f010035;
        public static final int ec_commerce_activity_in = 0x7f010036;
        public static final int ec_commerce_activity_out = 0x7f010037;
        public static final int ec_commerce_pre_out = 0x7f010038;
        public static final int ec_pop_bottom_in = 0x7f010039;
        public static final int ec_pop_bottom_out = 0x7f01003a;
        public static final int ec_pop_slide_in = 0x7f01003b;
        public static final int ec_pop_slide_out = 0x7f01003c;
        public static final int ec_slide_in = 0x7f01003d;
        public static final int ec_slide_out = 0x7f01003e;
        public static final int ec_zoom_in = 0x7f01003f;
        public static final int ec_zoom_out = 0x7f010040;
        public static final int shopping_popup_fade_in = 0x7f01004d;
        public static final int shopping_popup_fade_out = 0x7f01004e;
        public static final int tt_text_animation_x_in = 0x7f010056;
        public static final int tt_text_animation_y_in = 0x7f010057;
        public static final int tt_text_animation_y_out = 0x7f010058;

        /**
         * The private constructor blocks instantiation, leaving the class only as a holder for its
         * static constants.
         */
        private R$anim() {
        }
    }

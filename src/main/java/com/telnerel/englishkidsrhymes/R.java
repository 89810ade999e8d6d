package com.telnerel.englishkidsrhymes;

public final class R {
    public static final class anim {
        public static final int hyperspace_jump=0x7f040000;
    }
    public static final class array {
        public static final int entries=0x7f050000;
    }
    public static final class attr {
        /**  Carousel */
        public static final int Items=0x7f010001;
        public static final int SelectedItem=0x7f010002;
        public static final int UseReflection=0x7f010000;
        public static final int maxQuantity=0x7f010005;
        public static final int maxTheta=0x7f010003;
        public static final int minQuantity=0x7f010004;
    }
    public static final class dimen {
        public static final int padding_large=0x7f060002;
        public static final int padding_medium=0x7f060001;
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int help=0x7f020001;
        public static final int help1=0x7f020002;
        public static final int homeplay=0x7f020003;
        public static final int i1=0x7f020004;
        public static final int i10=0x7f020005;
        public static final int i11=0x7f020006;
        public static final int i12=0x7f020007;
        public static final int i13=0x7f020008;
        public static final int i14=0x7f020009;
        public static final int i15=0x7f02000a;
        public static final int i16=0x7f02000b;
        public static final int i17=0x7f02000c;
        public static final int i18=0x7f02000d;
        public static final int i19=0x7f02000e;
        public static final int i2=0x7f02000f;
        public static final int i20=0x7f020010;
        public static final int i21=0x7f020011;
        public static final int i3=0x7f020012;
        public static final int i4=0x7f020013;
        public static final int i5=0x7f020014;
        public static final int i6=0x7f020015;
        public static final int i7=0x7f020016;
        public static final int i8=0x7f020017;
        public static final int i9=0x7f020018;
        public static final int ic_action_search=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int icon=0x7f02001b;
        public static final int menubar=0x7f02001c;
        public static final int play=0x7f02001d;
        public static final int rhymesimg=0x7f02001e;
        public static final int sp=0x7f02001f;
        public static final int splash=0x7f020020;
    }
    public static final class id {
        public static final int carousel=0x7f0a0005;
        public static final int gridView1=0x7f0a0002;
        public static final int imageView1=0x7f0a0006;
        public static final int info=0x7f0a0008;
        public static final int menu=0x7f0a0000;
        public static final int menu_settings=0x7f0a000c;
        public static final int playbutton=0x7f0a0007;
        public static final int relativeLayout1=0x7f0a0003;
        public static final int relativeLayout2=0x7f0a0009;
        public static final int rhymestext=0x7f0a0004;
        public static final int textView1=0x7f0a0001;
        public static final int textView2=0x7f0a000a;
        public static final int videoview=0x7f0a000b;
    }
    public static final class layout {
        public static final int allrhymes=0x7f030000;
        public static final int displaygallery=0x7f030001;
        public static final int home=0x7f030002;
        public static final int information=0x7f030003;
        public static final int mediaplayer=0x7f030004;
        public static final int splash=0x7f030005;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int information=0x7f070004;
        public static final int menu_settings=0x7f070002;
        public static final int title_activity_main=0x7f070003;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class styleable {
        public static final int[] Carousel={
            0x010100af, 0x01010112, 0x7f010000, 0x7f010001,
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
        };
        /** <p>This symbol is the offset where the {@link android.R.attr#gravity}
          attribute's value can be found.
          @attr android:gravity
        */
        public static final int Carousel_android_gravity=0;
        /** <p>This symbol is the offset where the {@link android.R.attr#animationDuration}
          attribute's value can be found.
          @attr android:animationDuration
        */
        public static final int Carousel_android_animationDuration=1;
        /** <p>This symbol is the offset where the {@link com.telnerel.englishkidsrhymes.R.attr#Items}
          attribute's value can be found.
          @attr name com.telnerel.englishkidsrhymes:Items
        */
        public static final int Carousel_Items=3;
        /** <p>This symbol is the offset where the {@link com.telnerel.englishkidsrhymes.R.attr#SelectedItem}
          attribute's value can be found.
          @attr name com.telnerel.englishkidsrhymes:SelectedItem
        */
        public static final int Carousel_SelectedItem=4;
        /** <p>This symbol is the offset where the {@link com.telnerel.englishkidsrhymes.R.attr#UseReflection}
          attribute's value can be found.
          @attr name com.telnerel.englishkidsrhymes:UseReflection
        */
        public static final int Carousel_UseReflection=2;
        /** <p>This symbol is the offset where the {@link com.telnerel.englishkidsrhymes.R.attr#maxQuantity}
          attribute's value can be found.
          @attr name com.telnerel.englishkidsrhymes:maxQuantity
        */
        public static final int Carousel_maxQuantity=7;
        /** <p>This symbol is the offset where the {@link com.telnerel.englishkidsrhymes.R.attr#maxTheta}
          attribute's value can be found.
          @attr name com.telnerel.englishkidsrhymes:maxTheta
        */
        public static final int Carousel_maxTheta=5;
        /** <p>This symbol is the offset where the {@link com.telnerel.englishkidsrhymes.R.attr#minQuantity}
          attribute's value can be found.
          @attr name com.telnerel.englishkidsrhymes:minQuantity
        */
        public static final int Carousel_minQuantity=6;
    };
}

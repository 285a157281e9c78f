package com.welnetro.rs.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /** Maximum number of columns to create when automatically positioning children.
    May be an integer value, such as "<code>5</code>".
        */
        public static final int columnCount=0x7f010000;
        /** Maximum number of rows to create when automatically positioning children.
    May be an integer value, such as "<code>5</code>".
        */
        public static final int rowCount=0x7f010001;
    }
    public static final class drawable {
        public static final int tfw_bg_pattern=0x7f02006e;
        public static final int tfw_checked=0x7f02006f;
        public static final int tfw_custom_checkbox=0x7f020070;
        public static final int tfw_custom_seekbar_progress=0x7f020071;
        public static final int tfw_custom_seekbar_thumb=0x7f020072;
        public static final int tfw_init_bg=0x7f020073;
        public static final int tfw_logo=0x7f020074;
        public static final int tfw_progress_primary=0x7f020075;
        public static final int tfw_progress_secondary=0x7f020076;
        public static final int tfw_progress_track=0x7f020077;
        public static final int tfw_thumb_disabled=0x7f020078;
        public static final int tfw_thumb_focused=0x7f020079;
        public static final int tfw_thumb_normal=0x7f02007a;
        public static final int tfw_thumb_pressed=0x7f02007b;
        public static final int tfw_unchecked=0x7f02007c;
    }
    public static final class id {
        public static final int logo=0x7f0d00d6;
        public static final int progressBar1=0x7f0d00d5;
        public static final int surfaceView=0x7f0d00a3;
        public static final int textView1=0x7f0d00d4;
        public static final int tfw_controls=0x7f0d00d2;
        public static final int tfw_init=0x7f0d00d3;
        public static final int tfw_root_frame=0x7f0d00a2;
    }
    public static final class layout {
        public static final int tfw_controls=0x7f030033;
        public static final int tfw_init=0x7f030034;
        public static final int tfw_main=0x7f030035;
    }
    public static final class raw {
        public static final int ambocc=0x7f050000;
        public static final int createintensity=0x7f050001;
        public static final int fractal=0x7f050002;
        public static final int gauss_dt0=0x7f050003;
        public static final int gauss_dt1=0x7f050004;
        public static final int gauss_dt10=0x7f050005;
        public static final int gauss_dt11=0x7f050006;
        public static final int gauss_dt12=0x7f050007;
        public static final int gauss_dt13=0x7f050008;
        public static final int gauss_dt14=0x7f050009;
        public static final int gauss_dt15=0x7f05000a;
        public static final int gauss_dt2=0x7f05000b;
        public static final int gauss_dt3=0x7f05000c;
        public static final int gauss_dt4=0x7f05000d;
        public static final int gauss_dt5=0x7f05000e;
        public static final int gauss_dt6=0x7f05000f;
        public static final int gauss_dt7=0x7f050010;
        public static final int gauss_dt8=0x7f050011;
        public static final int gauss_dt9=0x7f050012;
        public static final int histogram=0x7f050013;
        public static final int particles=0x7f050014;
        public static final int raytrace=0x7f050015;
        public static final int sat=0x7f050016;
        public static final int violajones=0x7f050017;
        public static final int yuvtorgba=0x7f050018;
    }
    public static final class string {
        public static final int initializing=0x7f060000;
        public static final int product_logo=0x7f060001;
    }
    public static final class styleable {
        /** Attributes that can be used with a GridLayout.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #GridLayout_columnCount com.welnetro.rs.lib:columnCount}</code></td><td></td></tr>
           <tr><td><code>{@link #GridLayout_rowCount com.welnetro.rs.lib:rowCount}</code></td><td></td></tr>
           </table>
           @see #GridLayout_columnCount
           @see #GridLayout_rowCount
         */
        public static final int[] GridLayout = {
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.welnetro.rs.lib.R.attr#columnCount}
          attribute's value can be found in the {@link #GridLayout} array.


          <p>May be an integer value, such as "<code>5</code>".
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.welnetro.rs.lib:columnCount
        */
        public static final int GridLayout_columnCount = 0;
        /**
          <p>This symbol is the offset where the {@link com.welnetro.rs.lib.R.attr#rowCount}
          attribute's value can be found in the {@link #GridLayout} array.


          <p>May be an integer value, such as "<code>5</code>".
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @attr name com.welnetro.rs.lib:rowCount
        */
        public static final int GridLayout_rowCount = 1;
    };
}

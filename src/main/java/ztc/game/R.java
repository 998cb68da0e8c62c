package ztc.game;

public final class R {
    public static final class attr {
        /**  背景色
         */
        public static final int backColor=0x7f030000;
        /**  文字颜色
         */
        public static final int textColor=0x7f030001;
        /**  背景透明度
         */
        public static final int backAlpha=0x7f030002;
        /**  Title的文字颜色
         */
        public static final int titleColor=0x7f030003;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int edittext=0x7f020001;
        public static final int icon=0x7f020002;
        public static final int input_over=0x7f020003;
        public static final int login_back=0x7f020004;
        public static final int login_input=0x7f020005;
    }
    public static final class id {
        public static final int adview=0x7f050000;
        public static final int answer=0x7f050002;
        public static final int btnAnswer=0x7f050005;
        public static final int main_shake=0x7f050003;
        public static final int question=0x7f050001;
        public static final int start=0x7f050004;
    }
    public static final class layout {
        public static final int main=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdView_backColor ztc.game:backColor}</code></td><td> 背景色</td></tr>
           <tr><td><code>{@link #AdView_textColor ztc.game:textColor}</code></td><td> 文字颜色</td></tr>
           <tr><td><code>{@link #AdView_backAlpha ztc.game:backAlpha}</code></td><td> 背景透明度</td></tr>
           <tr><td><code>{@link #AdView_titleColor ztc.game:titleColor}</code></td><td> Title的文字颜色</td></tr>
           </table>
           @see #AdView_backColor
           @see #AdView_textColor
           @see #AdView_backAlpha
           @see #AdView_titleColor
         */
        public static final int[] AdView = {
            0x7f030000, 0x7f030001, 0x7f030002, 0x7f030003
        };
        /**
          <p>This symbol is the offset where the {@link ztc.game.R.attr#backColor}
          attribute's value can be found in the {@link #AdView} array.

          <p>Description: 背景色
          @attr description
        */
        public static final int AdView_backColor = 0;
        /**
          <p>This symbol is the offset where the {@link ztc.game.R.attr#backAlpha}
          attribute's value can be found in the {@link #AdView} array.

          <p>Description: 背景透明度
          @attr description
        */
        public static final int AdView_backAlpha = 2;
        /**
          <p>This symbol is the offset where the {@link ztc.game.R.attr#textColor}
          attribute's value can be found in the {@link #AdView} array.

          <p>Description: 文字颜色
          @attr description
        */
        public static final int AdView_textColor = 1;
        /**
          <p>This symbol is the offset where the {@link ztc.game.R.attr#titleColor}
          attribute's value can be found in the {@link #AdView} array.

          <p>Description: Title的文字颜色
          @attr description
        */
        public static final int AdView_titleColor = 3;
    };
}

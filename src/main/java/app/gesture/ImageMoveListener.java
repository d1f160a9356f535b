package app.gesture;

import android.widget.ImageView;

/** 图片移动回调 */
public interface ImageMoveListener {

     /**
      * 图片移动监听回调
      *
      * @param view  图片
      * @param movX  水平偏移
      * @param movY  垂直偏移
      */
    void onImageMove(ImageView view, float movX, float movY);
}

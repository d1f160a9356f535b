/*
 * Static helpers that build ad-mark assets: three logo bitmaps decoded from drawable resources,
 * and three views taken from SDK view wrappers, one of which is given a slot id.
 */
package nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.jad_n_an.jad_n_fs;
import com.jd.ad.sdk.jad_n_an.jad_n_jt;

import app.resource.ResourceIds;

/**
 * 原生广告工具类，有需求可以自己获取相应资源
 */
public class AdResources {


   @NonNull
   public static Bitmap createJadLogo(@NonNull Context context) {
      return BitmapFactory.decodeResource(context.getResources(),
              ResourceIds.Drawable2.jad_logo);
   }

   @NonNull
   public static Bitmap createJadLogoNormal(@NonNull Context context) {
      return BitmapFactory.decodeResource(context.getResources(),
              ResourceIds.Drawable2.jad_logo_normal);
   }

   /**
    * Each call constructs a new wrapper and returns its view; createFsViewWithSlot does the same
    * but also passes the slot id to the wrapper.
    */
   public static View createFsView(Context context) {
      return new jad_n_fs(context).getView();
   }

   public static View createFsViewWithSlot(Context context, String slotId) {
      return new jad_n_fs(context, slotId).getView();
   }
   public static View createJtView(Context context) {
      return new jad_n_jt(context).getView();
   }

   @NonNull
   public static Bitmap createNoIcLogo(@NonNull Context context) {
      return BitmapFactory.decodeResource(context.getResources(),
              ResourceIds.Drawable2.jad_logo_no_ic);
   }


}

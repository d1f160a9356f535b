/*
 * Static helpers for app, window and device queries. Some reach framework internals by reflection:
 * the current Application through ActivityThread or AppGlobals, and the most recently added
 * window, or its content parent, through the view list held by WindowManagerGlobal. Others cover
 * package queries, screen metrics and unit conversion, how much of a view is on screen, swapping a
 * view for a wrapping container and back, random sampling and URL handling. Most catch failures
 * and return a fallback such as null, 0, false or an empty string.
 */
package com.syvaren.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class SystemUtils {

	/**
	 * Tries ActivityThread.currentApplication first, then AppGlobals.getInitialApplication;
	 * returns null if both fail or give null.
	 */
	@SuppressLint("PrivateApi")
	public static Context getApplication() {
		Application application = null;
		try {
			Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
			Object activityThread = activityThreadClass.getMethod("currentApplication")
					.invoke(null, (Object[]) null);
			if (null != activityThread)
				application = (Application) activityThread;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != application) {
			return application;
		}

		try {
			Class<?> activityThreadClass = Class.forName("android.app.AppGlobals");
			Object activityThread = activityThreadClass.getMethod(
					"getInitialApplication").invoke(null, (Object[]) null);
			if (null != activityThread)
				application = (Application) activityThread;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return application;
	}

	/**
	 * Walks the root views of all windows from the last added to the first, and returns the
	 * mContentParent of the first one whose window can be read, or null.
	 */
	@SuppressLint("PrivateApi")
	public static ViewGroup getContentParent() {
		ViewGroup viewGroup = null;
		try {
			Class<?> windowManagerCls = Class.forName("android.view.WindowManagerGlobal");
			Object windowManagerObj = windowManagerCls.getDeclaredMethod("getInstance").invoke(null);
			Field viewsField = windowManagerCls.getDeclaredField("mViews");
			viewsField.setAccessible(true);
			List<View> views = (List<View>) viewsField.get(windowManagerObj);
			if (null == views) {
				return null;
			}
			for (int i = views.size() - 1; i >= 0; i--) {
				try {
					View decorView = views.get(i);
					// getDeclaredField only sees fields declared by the exact runtime class, so
					// root views whose class lacks mWindow throw here and are skipped.
					Field field = decorView.getClass().getDeclaredField("mWindow");
					field.setAccessible(true);
					Object phoneWindow = field.get(decorView);
					if (null != phoneWindow) {
						Field contentParentField = phoneWindow.getClass().getDeclaredField("mContentParent");
						contentParentField.setAccessible(true);
						viewGroup = (ViewGroup) contentParentField.get(phoneWindow);
					}
				} catch (Throwable ignored) {
				}
				if (null != viewGroup) {
					break;
				}
			}
		} catch (Exception ignored) {
		}
		return viewGroup;
	}

	@SuppressLint("PrivateApi")
	public static Window getWindow2(Context context) {
		Window window = null;
		try {
			if (context instanceof Activity) {
				// An Activity supplies its own window; any other context falls back to the topmost
				// readable window, found the same way as in getContentParent.
				return ((Activity) context).getWindow();
			}

			Class<?> windowManagerCls = Class.forName("android.view.WindowManagerGlobal");
			Object windowManagerObj = windowManagerCls.getDeclaredMethod("getInstance").invoke(null);
			Field viewsField = windowManagerCls.getDeclaredField("mViews");
			viewsField.setAccessible(true);
			List<View> views = (List<View>) viewsField.get(windowManagerObj);
			if (null == views) {
				return null;
			}
			for (int i = views.size() - 1; i >= 0; i--) {
				try {
					View decorView = views.get(i);
					Field field = decorView.getClass().getDeclaredField("mWindow");
					field.setAccessible(true);
					window = (Window) field.get(decorView);
				} catch (Throwable ignored) {
				}
				if (null != window) {
					break;
				}
			}
		} catch (Exception ignored) {
		}
		return window;
	}

	/**
	 * 根据包名直接打开应用
	 * @param context context
	 * @param packageName 包名
	 * @return <code>true: </code>可以打开 <code>false: </code>无法打开
	 */
	public static boolean launchApp(Context context, String packageName) {
		try {
			// A package with no launcher activity gives a null intent, and the resulting exception
			// ends in false; NEW_TASK is needed because the context may not be an Activity.
			Intent appIntent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
			appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(appIntent);
			return true;
		} catch (Throwable ignored) {
		}
		return false;
	}

	/**
	 * 获取屏幕像素宽度
	 * @return 屏幕像素宽度
	 */
	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	/**
	 * 获取屏幕像素高度
	 * @return 屏幕像素高度
	 */
	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/**
	 * 获取版本号
	 * @param context context
	 * @return 版本号
	 */
	public static int getVersionCode(Context context, String packageName) {
		int versionCode = 0;
		PackageManager packageManager = context.getApplicationContext().getPackageManager();
		try {
			// A package that is not installed gives 0.
			versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 取得可见比例
	 * @param view 视图
	 * @return 可见比例
	 */
	public static int getVisibleRatio(View view) {
		if (null == view || view.getVisibility() != View.VISIBLE) {
			return 0;
		}

		// Uses the measured size, so a view that has not been measured yet returns 0.
		int w = view.getMeasuredWidth();
		int h = view.getMeasuredHeight();
		if (w <= 0 || h <= 0) {
			return 0;
		}

		if (!view.isAttachedToWindow()) {
			return 0;
		}

		Rect rect = new Rect();
		view.getGlobalVisibleRect(rect);
		int visibleWidth = Math.abs(rect.right - rect.left);
		int visibleHeight = Math.abs(rect.bottom - rect.top);

		// The visible area as a truncated percent of the measured area: a 200x100 view with a
		// 200x50 visible rect gives 10000 / 20000 * 100 = 50.
		float ratio = visibleWidth * visibleHeight * 1.0f / (w * h) * 100;
		return (int) ratio;
	}

	/**
	 * 查询包是否安装
	 * @param context context
	 * @param pkgName 包名
	 * @return <code>true: </code>已安装 <code>false: </code>未安装
	 */
	public static boolean isPackageInstalled(Context context, String pkgName) {
		try {
			// A missing package throws and gives false; the flag also matches uninstalled packages
			// that kept their data.
			context.getApplicationContext().getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (Throwable ignored) {
		}
		return false;
	}

	/**
	 * 像素转 dp
	 * @param px px
	 * @return dp
	 */
	public static int pxToDp(float px) {
		// Adding 0.5 before the cast rounds to the nearest value for positive input: 5px at
		// density 2.0 gives 2.5 + 0.5 = 3.
		return (int)(px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 将视图包装到指定的容器上
	 * @param contentContainer 指定的容器
	 * @param contentView 视图
	 */
	public static void wrapView(ViewGroup contentContainer, View contentView) {
		try {
			// The view's own layout params, or MATCH_PARENT both ways if it has none, go to the
			// container so it takes the view's place.
			ViewGroup.LayoutParams params = contentView.getLayoutParams();
			if (null == params) {
				params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			}
			ViewGroup parentView = (ViewGroup) contentView.getParent();
			// A view without a parent throws here before anything changes, so the call does
			// nothing.
			int index = parentView.indexOfChild(contentView);
			if (index >= 0) {
				// The view must leave its parent before it can be added to the container, since a
				// view can have only one parent.
				parentView.removeViewInLayout(contentView);
			} else {
				index = 0;
			}
			contentContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			parentView.addView(contentContainer, index, params);
		} catch (Throwable ignored) {
		}
	}

	public static void unwrapView(ViewGroup contentContainer, View contentView) {
		if (null == contentContainer) {
			return;
		}
		try {
			// Reverses wrapView: takes the view out of the container, puts it where the container
			// was in that parent at the same index, and gives it the container's layout params.
			ViewGroup parentView = (ViewGroup) contentView.getParent();
			parentView.removeViewInLayout(contentView);
			parentView = (ViewGroup) contentContainer.getParent();
			ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
			// Any other children of the container are removed as well.
			contentContainer.removeAllViewsInLayout();
			int index = parentView.indexOfChild(contentContainer);
			if (index < 0) {
				index = 0;
			}
			parentView.removeViewInLayout(contentContainer);
			parentView.addView(contentView, index, params);
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Wifi是否开启
	 * @param context context
	 * @return <code>true: </code>是 <code>false: </code>否
	 */
	public static boolean isWifiConnected(Context context) {
		try {
			WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			if (null != manager) {
				// isWifiEnabled reports whether the Wi-Fi radio is on; it does not check for a
				// connection.
				return manager.isWifiEnabled();
			}
		} catch (Throwable ignored) {
		}
		return false;
	}

	/**
	 * dp转像素
	 * @param dp dp
	 * @return 像素
	 */
	public static int dpToPx(float dp) {
		// applyDimension multiplies by density and the cast truncates: 10dp at density 2.75 gives
		// 27.5, returned as 27.
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}

	/**
	 * 频率控制
	 * @param hitCount 命中数
	 * @param totalCount 总数
	 * @return <code>true: </code>命中 <code>false: </code>不命中
	 */
	public static boolean randomHit(int hitCount, int totalCount) {
		Random random = new Random();
		// Draws uniformly from 0 to totalCount - 1, so hitCount 3 of totalCount 10 hits on draws 0
		// to 2, which is 30%; totalCount must be positive or nextInt throws.
		int target = random.nextInt(totalCount);
		return target < hitCount;
	}

	/**
	 * 检查当前是否可以处理Intent
	 * @param context context
	 * @param intent intent
	 * @return <code>true: </code>可以处理 <code>false: </code>无法处理
	 */
	public static boolean canResolveIntent(Context context, Intent intent) {
		PackageManager packageManager = null;
		boolean infos = true;
		try {
			packageManager = context.getPackageManager();
			// True when at least one activity matches the intent; a failing query gives false.
			infos = packageManager.queryIntentActivities(intent,0).isEmpty();
		} catch (Exception e) {
			return false;
		}
		return !infos;
	}

	/**
	 * 检查当前是否可以打开URL
	 * @param context context
	 * @param url url
	 * @return <code>true: </code>可以打开 <code>false: </code>无法打开
	 */
	public static boolean canOpenUrl(Context context, String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return SystemUtils.canResolveIntent(context, intent);
	}

	/**
	 * 取得包名
	 * @param context context
	 * @return 包名
	 */
	public static String getPackageName(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			// Reads the name back through PackageInfo; any failure, including a null context,
			// returns an empty string.
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.packageName;
		} catch (Throwable ignored) {
		}
		return "";
	}

	/**
	 * 通过资源路径获取文件名
	 * @param url url
	 * @return 文件名
	 */
	public static String getFileName(String url, String suffix) {
		try {
			Uri uri = Uri.parse(url);
			String path = uri.getPath();
			// Takes the last path segment, so the path "/a/app.apk" gives "app.apk"; split drops
			// trailing empty strings, so "/a/b/" gives "b".
			String[] arr = path.split("/");
			return arr[arr.length - 1];
		} catch (Exception ignored) {
		}
		// A null path, or a path of only "/" (which splits into an empty array), ends here with a
		// random 32-hex-character name plus the suffix.
		return UUID.randomUUID().toString().replaceAll("-", "") + suffix;
	}
}

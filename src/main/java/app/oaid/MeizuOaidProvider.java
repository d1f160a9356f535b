/*
 * Reads the OAID from the Meizu Flyme open-id content provider in one synchronous query on the
 * calling thread. isSupported checks that the provider authority resolves. requestOaid queries it,
 * takes the value column of the first row, and reports either the id or any failure through the
 * callback.
 */
package app.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.oaid.OAIDException;

import java.util.Objects;

import oaid.OaidCallback;

import provider.OaidProvider;

public class MeizuOaidProvider implements OaidProvider {
    public final Context context;

    public MeizuOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            // 验证是否已经安装了服务必备的apk
            return context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
        } catch (Exception e) {
            BSLogger.e(e.getMessage());
            return false;
        }
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        // With a null context or callback this returns without querying or calling back.
        if (context == null || callback == null) return;

        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        try {
            String[] params = new String[]{"com/braranor/oaid"};
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, params, null)) {
                // A null cursor, a missing row or a bad column all throw here and end in
                // onError.
                Objects.requireNonNull(cursor).moveToFirst();
                String oaid = cursor.getString(cursor.getColumnIndex("value"));

                // A null or empty value counts as a failure, so onSuccess only ever receives a
                // non-empty id.
                if (oaid == null || oaid.length() == 0) {
                    throw new OAIDException("OAID query failed");
                }

                // This call is inside the try, so an exception thrown from onSuccess also ends in
                // onError.
                callback.onSuccess(oaid);
            }
        } catch (Exception e) {
            // The cursor has already been closed by try-with-resources when this runs.
            BSLogger.e(e.getMessage());

            callback.onError(e);
        }
    }
}

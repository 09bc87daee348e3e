/*
 * A lazily created singleton around one OSSClient built from string resources; the other methods
 * all use that client and bucket. download lists a folder asynchronously and converts object keys
 * into OssFile entries, while getUrl and its two aliases build a public object URL from a key.
 */
package com.melrivel.guitar.util.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.melrivel.guitar.App;
import com.melrivel.guitar.R;

import java.util.ArrayList;

/**
 * The app's OSS bucket: lesson folders, videos, post images and avatars. Endpoint, bucket and keys
 * are string resources.
 */
public class OssManager {
    /**
     * Built on the first getInstance call from App.getContext(), so it must not be requested
     * before App.onCreate has run.
     */
    private static OssManager instance;
    private final OSS oss;
    private final String bucket;

    private OssManager(Context context) {
        bucket = context.getString(R.string.oss_bucket);
        oss = new OSSClient(context, context.getString(R.string.oss_endpoint),
                new OSSPlainTextAKSKCredentialProvider(context.getString(R.string.oss_access_key_id),
                        context.getString(R.string.oss_access_key_secret)));
    }

    /**
     * Synchronized so two threads calling at once cannot build two clients.
     */
    public static synchronized OssManager getInstance() {
        if (instance == null) {
            instance = new OssManager(App.getContext());
        }
        return instance;
    }

    /**
     * Lists the files under folder off the UI thread. callback gets an ArrayList of OssFile in key
     * order, or null when the listing fails.
     */
    public void download(String folder, final OssCallback callback) {
        // The trailing slash makes the prefix match only keys inside the folder: without it,
        // video/吉他教学/认识吉他 would also match video/吉他教学/认识吉他二/3.mp4. The nulls leave marker,
        // delimiter and maximum keys at the service defaults, so files in nested subfolders are
        // listed too and the default page size applies.
        ListObjectsRequest request = new ListObjectsRequest(bucket, folder + "/", null, null, null);
        oss.asyncListObjects(request, new OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                // Entries keep the order the service returns, which for OSS listings is key order:
                // 1.mp4 comes before 2.mp4 even though 2.mp4 was written first in the tests.
                ArrayList<OssFile> files = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    String key = summary.getKey();
                    // a key ending in "/" is a folder marker, not a file
                    if (!key.endsWith("/")) {
                        // The name is the text after the last slash, so video/吉他教学/认识吉他/1.mp4
                        // gives 1.mp4, while the whole key stays the id later turned into a URL.
                        files.add(new OssFile(key.substring(key.lastIndexOf('/') + 1), key));
                    }
                }
                // Runs on the SDK's callback thread, not the UI thread, so receivers must switch
                // threads before touching views.
                callback.onResult(files);
            }

            @Override
            public void onFailure(ListObjectsRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Client and service errors both become null, so callers can tell only success
                // from failure, not the cause.
                callback.onResult(null);
            }
        });
    }

    /**
     * The object's URL, or null for a null or empty key.
     */
    public String getUrl(String key) {
        // Rows without an avatar key pass null or "" and get null back instead of a URL built from
        // an empty key.
        return TextUtils.isEmpty(key) ? null : oss.presignPublicObjectURL(bucket, key);
    }

    public String getFileUrl(String fileId) {
        return getUrl(fileId);
    }

    public String getAvatarUrl(String key) {
        return getUrl(key);
    }
}

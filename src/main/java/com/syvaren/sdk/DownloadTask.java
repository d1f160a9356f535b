package com.syvaren.sdk;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class DownloadTask {

	public final DownloadManager downloadManager;
	public final DownloadManager.Request request;

	public File destination;
	public String url;
	public String title;
	public String description;
	public int notificationVisibility = DownloadManager.Request.VISIBILITY_VISIBLE;
	/**
	 * 0 leaves the request's default networks; only a positive value is applied.
	 */
	public int allowedNetworkTypes = 0;

	public final String fileName;

	/**
	 * 创建下载任务
	 * @param downloadManager downloadManager
	 * @param url url
	 */
	public DownloadTask(DownloadManager downloadManager, String url) {
		this.url = url;
		this.downloadManager = downloadManager;
		this.request = new DownloadManager.Request(Uri.parse(url));
		// The filename is everything after the last '/', including any query string.
		this.fileName = url.substring(url.lastIndexOf("/") + 1);
	}

	/**
	 * 创建下载任务
	 * @param downloadManager downloadManager
	 * @param request request
	 */
	public DownloadTask(DownloadManager downloadManager, DownloadManager.Request request) {
		this.downloadManager = downloadManager;
		this.request = request;
		// No file name is derived from the request; it keeps its own destination unless a
		// destination file is set.
		this.fileName = null;
	}

	/**
	 * 设置目标文件
	 * @param destination 目标文件
	 * @return self
	 */
	public DownloadTask setDestination(File destination) {
		this.destination = destination;
		return this;
	}

	/**
	 * 设置设置标题
	 * @param title title
	 * @return self
	 */
	public DownloadTask setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * 设置下载描述
	 * @param description 下载描述
	 * @return self
	 */
	public DownloadTask setDescription(String description) {
		this.description = description;
		return this;
	}

	/**
	 * 设置通知可见性
	 * @param visibility 可见性
	 * @return self
	 */
	public DownloadTask setNotificationVisibility(int visibility) {
		this.notificationVisibility = visibility;
		return this;
	}

	/**
	 * 以什么类型网络下载
	 * @param networkTypes 网络类型
	 * @return self
	 */
	public DownloadTask setAllowedNetworkTypes(int networkTypes) {
		this.allowedNetworkTypes = networkTypes;
		return this;
	}

	/**
	 * 执行下载
	 * @return downloadId
	 */
	public long execute() {
		// Reuses an existing id only while that download is complete or running; any other state
		// discards the record and enqueues anew. Returns -1 on failure.
		try {
			DownloadRecords downloadRecords = DownloadRecords.getInstance();
			long downloadId = downloadRecords.getDownloadId(url);
			if (downloadId > 0
					&& (downloadRecords.isDownloaded(downloadId)
					|| downloadRecords.isDownloading(downloadId))) {
				// 已经下载到本地或下载中
				return downloadId;
			}
			//若任务已经空闲等其他状态，移除旧任务和记录，重新下载
			downloadRecords.removeRecord(url);

			request.setNotificationVisibility(notificationVisibility);
			if (!TextUtils.isEmpty(title)) {
				request.setTitle(title);
			}
			if (!TextUtils.isEmpty(description)) {
				request.setDescription(description);
			}

			if (allowedNetworkTypes > 0) {
				request.setAllowedNetworkTypes(allowedNetworkTypes);
			}

			if (null != destination) {
				request.setDestinationUri(Uri.fromFile(destination));
			} else if (null != fileName) {
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
			}
			downloadId = downloadManager.enqueue(request);
			// Saved under the URL so that later calls reuse this download. The request-based
			// constructor leaves url null.
			downloadRecords.saveDownloadId(url, downloadId);
			return downloadId;
		} catch (Exception ignored) {
			return -1;
		}
	}
}

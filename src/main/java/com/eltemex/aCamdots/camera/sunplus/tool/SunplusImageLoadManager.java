package com.eltemex.aCamdots.camera.sunplus.tool;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;
import android.widget.ImageView;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.FileOperation;
import com.eltemex.aCamdots.executor.ThreadPoolManager;
import com.eltemex.aCamdots.executor.ThreadPoolProxy;
import com.eltemex.aCamdots.util.UIUtils;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;

/**
 * A manager of asynchronous image loading tasks, backed by an in-memory cache
 * and a disk cache.
 */
public class SunplusImageLoadManager {

	private static SunplusImageLoadManager mInstance;
	private static final String DISK_CACHE_SUBDIR = "thumbnails";
	private final Object LOCK = new Object();

	/**
	 * The in-memory cache.
	 */
	private LruCache<String, Bitmap> mMemoryCache;
	/**
	 * A thread pool for asynchronous task.
	 */
	private ThreadPoolProxy mPool;
	/**
	 * The disk cache.
	 */
	private DiskLruCache mDiskLruCache;
	/**
	 * The handler that handle the asynchronous task.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mImageManagerHandler = new Handler() {

		public void handleMessage(Message msg) {

			if (msg.what == MSG_LOAD_COMPLETE) {
				ImageRef result = (ImageRef) msg.obj;
				// Drop the result if nothing was decoded, or if the view's tag no longer equals this
				// file's name, because the view was reused for another file while this load ran.
				if (result == null || result.mBitmap == null || result.mImageView == null
						|| result.mImageView.getTag() == null
						|| result.mICatchFile == null
						|| !result.mICatchFile.getFileName().equals(
								result.mImageView.getTag())) {
					return;
				}

				setImageBitmap(result.mImageView, result.mBitmap, true);
			}
		}
	};
	private static final int MSG_LOAD_COMPLETE = 1;
	/**
	 * The disk cache size.
	 */
	private static final int DISK_CACHE_SIZE = 20 * 1024 * 1024;

	
	/**
	 * Get the Instance.
	 * 
	 * @return the mInstance
	 */
	public static SunplusImageLoadManager getInstance() {
		if (mInstance == null) {
			synchronized (SunplusImageLoadManager.class) {
				if (mInstance == null) {
					mInstance = new SunplusImageLoadManager();
				}
			}
		}
		return mInstance;
	}

	private SunplusImageLoadManager() {
        mPool = ThreadPoolManager.getInstance().getDownloadPool();
		@SuppressWarnings("deprecation")
		int memClass = ((ActivityManager) UIUtils.getContext().getSystemService(
				Context.ACTIVITY_SERVICE)).getMemoryClass();
		if (memClass > 32) {
			memClass = 32;
		}
		// The budget is in bytes, to match sizeOf. For example, a 64 MB memory class is capped to
		// 32, so the cache holds 32 / 4 = 8 MB (8,388,608 bytes).
		int cacheSize = 1024 * 1024 * memClass / 4;
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
		mDiskLruCache = DiskLruCache.openCache(UIUtils.getContext(), App
				.getInstance().getCacheDir(), DISK_CACHE_SIZE);
	}

	public void loadImage(ICatchFile iCatchFile, int placeHolder,
			ImageView imageView, boolean isThumbnail) {
		// While stopped, requests are ignored entirely, and not even the placeholder is set.
		if (isStop) {
			return;
		}
		// The tag is set before the load starts, so a repeat request for the same file on the same
		// view returns here, even while the first load is still running.
		if (iCatchFile != null && imageView.getTag() != null
				&& imageView.getTag().toString().equals(iCatchFile.getFileName())) {
			return;
		}
		ImageRef imageRef = new ImageRef(imageView, iCatchFile, placeHolder,
				isThumbnail);
		
		// Zero means no placeholder resource.
		if (placeHolder > 0) {
			imageView.setImageDrawable(App.getInstance().getDrawable(
					placeHolder));
		}
		if (iCatchFile == null) {
			return;
		}

		imageView.setTag(iCatchFile.getFileName());
		/* get it from cache */
		Bitmap bitmap = mMemoryCache.get(iCatchFile.getFileName()
				+ (isThumbnail ? "thumbnail" : ""));
		if (bitmap != null) {
			setImageBitmap(imageView, bitmap, false);
			return;
		}
		// With no extension the placeholder stays, and nothing is fetched.
		if (fileNameToTempPath(iCatchFile.getFileName()) == null) {
			// file name has no extension
			return;
		}
		LoadImageTask loadImageTask = new LoadImageTask(imageRef);
		mPool.execute(loadImageTask);
	}

	private boolean isStop;
	private boolean cancelTask;
	private boolean hasTask;

	public void onStop() {
		isStop = true;
	}

	public void onStart() {
		isStop = false;
	}

	/**
	 * Returns true at once if no task is running. Otherwise it waits up to 2000 ms for the running
	 * task's notify and reports whether that task finished.
	 */
	public boolean cancelTask() {
		cancelTask = true;
		if (!hasTask) {
			cancelTask = false;
			return true;
		}
		try {
			synchronized (LOCK) {
				LOCK.wait(2000);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		cancelTask = false;
		return !hasTask;
	};

	/**
	 * Set bitmap to image view.
	 * 
	 * @param imageView
	 *            the image view to set.
	 * @param bitmap
	 *            the bitmap to set.
	 * @param needAnim
	 *            use animation for setting bitmap.
	 */
	private void setImageBitmap(ImageView imageView, Bitmap bitmap,
			boolean needAnim) {
		// Only bitmaps loaded in the background fade in. Memory-cache hits are set directly.
		if (needAnim) {
			TransitionDrawable td = new TransitionDrawable(
					new Drawable[] {
							new ColorDrawable(UIUtils.getContext()
									.getResources()
									.getColor(android.R.color.transparent)),
							new BitmapDrawable(bitmap) });
			td.setCrossFadeEnabled(true);
			imageView.setImageDrawable(td);
			td.startTransition(300);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Calculate the temp file full path by source file.
	 * 
	 * @param filePath
	 *            path of source file.
	 * @return the full path of temp file, or null if it has no extension.
	 */
	private String fileNameToTempPath(String filePath) {
		int lastDotPos = filePath.lastIndexOf('.');
		if (lastDotPos == -1) {
			return null;
		}
		return UIUtils.getContext().getCacheDir().toString() + "/"
				+ MD5.Md5(filePath)
				+ filePath.substring(lastDotPos);
	}

	/**
	 * Cancel asynchronous task and recycle.
	 */
	public void stop() {
		mPool.killPool();
	}

	/**
	 * Loads a bitmap from the disk cache, or fetches it from the camera and
	 * stores it in both caches, then posts it to the handler.
	 */
	private class LoadImageTask implements Runnable {
		ImageRef mImageRef;

		LoadImageTask(ImageRef imageRef) {
			this.mImageRef = imageRef;
		}

		@Override
		public void run() {
	
			// The flags are checked only before work starts. A task that is already fetching runs
			// to the end.
			if (cancelTask) {
				return;
			}
			if (isStop) {
				return;
			}
			hasTask = true;
			ICatchFile iCatchFile = mImageRef.mICatchFile;

			// The "thumbnail" suffix keeps a file's thumbnail and its full image under separate
			// keys in both caches.
			Bitmap bm = mDiskLruCache.get(iCatchFile.getFileName()
					+ (mImageRef.isThumbnail ? "thumbnail" : ""));
			if (bm != null) {
				// this file exist in disk cache
				if (mMemoryCache
						.get(iCatchFile.getFileName()
								+ (mImageRef.isThumbnail ? "thumbnail" : "")) == null) {
					mMemoryCache.put(iCatchFile.getFileName()
							+ (mImageRef.isThumbnail ? "thumbnail" : ""), bm);
				}
			} else {
				// fetch the whole file, the thumbnail or the quickview from the camera
				ICatchFrameBuffer frameBuffer = null;
				// File type 1 downloads the whole file when a full image is wanted. Any other type
				// uses the quickview.
				if (iCatchFile.getFileType() == ICatchFile.TYPE_IMAGE
						&& !mImageRef.isThumbnail) {
					frameBuffer = FileOperation.getInstance().downloadFile(iCatchFile);
				} else if (mImageRef.isThumbnail) {
					frameBuffer = FileOperation.getInstance().getThumbnail(iCatchFile);
				} else {
					frameBuffer = FileOperation.getInstance().getQuickview(iCatchFile);
				}
				// With no buffer or an empty one, bm stays null and the message is still posted
				// with a null bitmap.
				if (frameBuffer != null && frameBuffer.getFrameSize() > 0) {
					// decode source image
					BitmapFactory.Options opt = new BitmapFactory.Options();
					opt.inSampleSize = 1;
					// The first decode reads only the dimensions, so no pixel memory is allocated
					// before the sample size is chosen.
					opt.inJustDecodeBounds = true;
					byte[] bitmap_datas = frameBuffer.getBuffer();
					BitmapFactory.decodeByteArray(bitmap_datas, 0, bitmap_datas.length,
							opt);
					// Rough ARGB_8888 size is width * height * 4 bytes. For example, 640x480 needs
					// 1,228,800 bytes, which is over the limit, so sampling by 2 decodes it at
					// 320x240 (307,200 bytes).
					if (opt.outHeight * opt.outWidth * 4 > 1200000) {
						opt.inSampleSize = 2;
					}
					opt.inJustDecodeBounds = false;
					
					bm = BitmapFactory.decodeByteArray(bitmap_datas, 0,bitmap_datas.length, opt);
					if (bm != null) {

						mDiskLruCache.put(
								iCatchFile.getFileName()
										+ (mImageRef.isThumbnail ? "thumbnail"
												: ""), bm);
					mMemoryCache.put(
							iCatchFile.getFileName()
									+ (mImageRef.isThumbnail ? "thumbnail" : ""), bm);
					}
				}
			}
			// Clear the flag and notify before posting, so a waiting cancelTask wakes as soon as
			// the fetch ends.
			hasTask = false;
			synchronized (LOCK) {
				LOCK.notify();
			}
			mImageRef.mBitmap = bm;

			Message msg = mImageManagerHandler.obtainMessage(
					MSG_LOAD_COMPLETE, mImageRef);
			mImageManagerHandler.sendMessage(msg);
		}
	}

	private class ImageRef {
		ImageView mImageView;
		ICatchFile mICatchFile;
		int mPlaceHolder;
		Bitmap mBitmap;
		boolean isThumbnail;

		ImageRef(ImageView imageView, ICatchFile iCatchFile, int placeHolder,
				boolean isThumbnail) {
			this.mImageView = imageView;
			this.mICatchFile = iCatchFile;
			this.mPlaceHolder = placeHolder;
			this.isThumbnail = isThumbnail;
		}
	}
}

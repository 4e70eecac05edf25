/*
 * Caches downloaded image bytes on disk, naming each file by the MD5 hex of the image URL. When
 * external storage is mounted, the SD-card methods use a fixed directory on the card. Otherwise
 * saving, reading and existence checks fall back to the app's private files directory through
 * saveImageCacheFile, getImageDataFromCacheFile and existsCacheFile. A read finds a file only if
 * it runs under the same storage state as the save, because the two locations are never
 * synchronized. Failures are logged and become a no-op, null or false.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 图片缓存工具类型。
 */
public class ImageCacheUtil {
	
	/**
	 * SD卡缓存根目录
	 */
	private static final String TELTETEC_CACHE_DIR = "/sdcard/superapkcache/";
	/**
	 * Files sit in this subfolder of TELTETEC_CACHE_DIR, named by the MD5 of the image URL.
	 */
	private static final String IMG_CACHE_DIR = "/sdcard/superapkcache/76811a6bc7bc5ed5/";
	
	/**
	 * 缓存文件保存
	 * 
	 * @param imgUrl 图片URL地址
	 * @param fileDatas 缓存的byte数组
	 */
	public static void saveCacheToSD(final Context cxt , String imgUrl, byte[] fileDatas) {
		
		if (imgUrl == null || fileDatas == null) {
			return;
		}
		
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {       
				//文件名称采用加密的方式
				String cachePath = getMd5FileName(imgUrl);
				if (cachePath == null || cachePath.equals("")) {
					return;
				}
				
				// mkdir creates only one level, so the root must exist before the subfolder. A
				// failed mkdir is not checked and surfaces later as an exception from
				// createNewFile or the stream.
				File f1 = new File(TELTETEC_CACHE_DIR);	
				if(!f1.exists()){
					f1.mkdir();
				}		
					
				File f = new File(IMG_CACHE_DIR);	
				if(!f.exists()){
					f.mkdir();
				}

				File file = new File(IMG_CACHE_DIR,cachePath);
				//文件存在则直接删除重新创建
				if (file.exists()) {
					file.delete();
				}
				//创建文件
				file.createNewFile();
				
				// The finally block closes the stream even when write throws. The exception then
				// reaches the outer catch and is printed, and the partly written file stays in
				// place.
				FileOutputStream fos = new FileOutputStream(file);
				try {
					fos.write(fileDatas);
				} finally {
					fos.close();
				}
			} catch (Exception e) {    
				e.printStackTrace();
			} 
		} else {
			//保存到应用程序指定的目录中
			saveImageCacheFile(cxt, imgUrl, fileDatas);
		}
	}

	/**
	 * 文件读取
	 * 
	 * @param imgUrl 图片URL地址
	 */
	public static byte[] getFileDataByNameFromSD(final Context cxt ,String imgUrl) {
		byte[] fileDatas = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				//文件名称为图片地址的MD5值
				String cachePath = getMd5FileName(imgUrl);
				// Only a null URL yields a null name here. An empty URL still hashes to a
				// 32-character file name.
				if (cachePath == null || cachePath.equals("")) {
					return fileDatas;
				}
				
				File file = new File(IMG_CACHE_DIR,cachePath);  
				if (file.exists()) {
					FileInputStream fis = new FileInputStream(file);
					try {
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						// Copies the file in 512-byte chunks until read returns -1 at end of file;
						// a zero-length read just loops again. The initial 128 is overwritten
						// before it is used.
						int flag = 128;
						byte[] tmp = new byte[512];
						while(true){
							flag = fis.read(tmp);
							if(flag>0)
								bos.write(tmp, 0, flag);   
							if(flag==-1)
								break;
						}   
						fileDatas = bos.toByteArray();
						bos.close();
					} finally {
						fis.close();
					}
				}
			} catch (Exception e) {    
				LogUtil.e(e.toString());
			}			
		} else {
			// With no mounted card, the private files directory is read instead, so bytes saved
			// while the card was mounted are not found.
			fileDatas = getImageDataFromCacheFile(cxt, imgUrl);
		}
		
		return fileDatas;
	}	
	
	/**
	 * 
	 * @param cxt
	 * @param imgUrl 图片URL地址
	 * @return
	 */
	public static boolean existsCacheFileInSDCard(final Context cxt ,String imgUrl) {
		boolean existsFile = false;

		if (imgUrl == null || imgUrl.equals("")) {
			return existsFile;
		}		
		
		try {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					String cachePath = getMd5FileName(imgUrl);
					File file = new File(IMG_CACHE_DIR,cachePath); 
					// A file counts as cached as soon as it exists, even when it is empty, whereas
					// existsCacheFile also requires a length above zero.
					existsFile = file.exists();					
			} else {
				existsFile = existsCacheFile(cxt, imgUrl);
			}
		} catch (Exception e) {    
            LogUtil.e(e.toString());
       }
		
		return existsFile;
	}

	/**
	 * 删除制定的缓存文件
	 * @param cxt
	 * @param imgUrl
	 */
	public static final void deleteCacheFile(final Context cxt ,String imgUrl){
		if (imgUrl == null || imgUrl.equals("")) {
			return;
		}		
		
		try {
			// When the card is not mounted nothing is deleted, and copies in the private files
			// directory stay in place.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					String cachePath = getMd5FileName(imgUrl);
					File file = new File(IMG_CACHE_DIR,cachePath); 
					if(file.exists()){
						file.delete();
					}
			}
		} catch (Exception e) {    
            LogUtil.e(e.toString());
       }		
	}
	
	/**
	 * 保存制定的图片地址Image Cache到文件中,文件名称含有一定的规则
	 * @param cxt 上下文
	 * @param imageUrl 图片URL地址
	 * @param imageData 图片数据
	 */
	public static final void saveImageCacheFile(final Context cxt, String imageUrl, byte[] imageData){
		
		if (imageUrl == null || imageData == null) {
			return;
		}
		
		try {
			//文件名称采用MD5
			String imageUrlKey = MD5Util.getMD5Encoding(imageUrl);
			
			// In MODE_PRIVATE, openFileOutput truncates an existing file of the same name, so
			// saving again replaces the old bytes.
			FileOutputStream outStream = cxt.openFileOutput(imageUrlKey, Context.MODE_PRIVATE);
			try {
				outStream.write(imageData);
			} finally {
				outStream.close();
			}
		} catch (Exception e) {    
			LogUtil.e(e.toString());
		}			
	}
	
	/**
	 * 功能：根据图片地址是否存在对应的Catch
	 * @param cxt 上下文
	 * @param imageUrl 图片地址
	 * @return 返回是否存在图片Cache
	 */
	public static final boolean existsCacheFile(final Context cxt, String imageUrl) {
		boolean isExits = false;
		
		if (imageUrl == null || imageUrl.equals("")) {
			return isExits;
		}
		
		try {
			//文件名称采用MD5
			String imageUrlKey = MD5Util.getMD5Encoding(imageUrl);
			
			File baseFileDir = cxt.getFilesDir();
			File tmpFile = new File(baseFileDir,imageUrlKey);
			// A zero-length file is treated as absent.
			if(tmpFile.exists() && tmpFile.length() > 0){
				return true;
			}
		} catch (Exception e) {    
			LogUtil.e(e.toString());
		}
		
		return isExits;
	}	
	
	/**
	 * 功能：获取图片的地址采用文件Catch类型
	 * @param cxt
	 * @param imageUrl
	 * @return
	 */
	public static final byte[] getImageDataFromCacheFile(final Context cxt, String imageUrl) {
		if (imageUrl == null) {
			return null;
		}
		
		byte[] imageData = null;
		
		try {
			
			//文件名称采用MD5
			String imageUrlKey = MD5Util.getMD5Encoding(imageUrl);
			
			File baseFileDir = cxt.getFilesDir();
			File tmpFile = new File(baseFileDir,imageUrlKey);
			if(tmpFile.exists()){
				// The File check above and openFileInput refer to the same file, because
				// openFileInput resolves names inside getFilesDir.
				FileInputStream inStream = cxt.openFileInput(imageUrlKey);
				try {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int length = -1;
					while((length = inStream.read(buffer)) != -1) {
						stream.write(buffer, 0, length);
					}
					imageData = stream.toByteArray();
					stream.close();
				} finally {
					inStream.close();
				}
			} else {
				LogUtil.d(tmpFile.toString() + " not exists!");
			}
			
		} catch (Exception e) {    
            LogUtil.e(e.toString());
		}		
		
		return imageData;
	}
	
	/**
	 * Null-safe wrapper: MD5Util.getMD5Encoding throws on null input, so callers here check for
	 * the returned null instead.
	 */
	private static String getMd5FileName(String httpFileName){
		if (httpFileName != null) {
			return MD5Util.getMD5Encoding(httpFileName);
		} else {
			return null;
		}
	}
}

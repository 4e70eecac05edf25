/*
 * Decodes bitmaps from assets or a byte array and lowers their density by the display scale, and
 * encodes a bitmap back to PNG bytes. Decode failures, including a null decode result that then
 * throws on getDensity, are caught, printed and returned as null.
 */
package com.teltetec.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Bitmap处理类
 */
public class BitmapUtil {
	
	/**
	 * 根据文件名称加载assets目录下的图片文件
	 * 
	 * @param context
	 * @param assetsName
	 * @return
	 */
	public static Bitmap getAssetsBitmap(final Context context , String assetsName){
		Bitmap bitmap = null;
		try {
			float density = context.getResources().getDisplayMetrics().density;
		    InputStream is = context.getAssets().open(assetsName);
			//根据资源的宽度进行缩放显示,资源的宽度如果不一致,则需要多出进行缩放设置

		    BitmapFactory.Options options = new BitmapFactory.Options();  
		    options.inDensity = 240;
		    bitmap = BitmapFactory.decodeStream(is, null, options);
		    is.close();
		    // Divides the bitmap's density by the display scale and truncates to int. For example,
		    // a density of 240 on a display with density 1.5 gives 160, and on 2.0 gives 120. A
		    // lower bitmap density makes Canvas draw it larger on a denser screen.
		    int reDensity = (int)(bitmap.getDensity()/density);
		    bitmap.setDensity(reDensity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	/**
	 * 根据字节数组解码图片
	 * 
	 * @param context
	 * @param bitmapDatas
	 * @return
	 */
	public static Bitmap decodeStreamBitmap(final Context context , byte[] bitmapDatas){
		Bitmap bitmap = null;
		try {
			float density = context.getResources().getDisplayMetrics().density;

		    BitmapFactory.Options options = new BitmapFactory.Options();  
		    options.inDensity = 240;
            bitmap = BitmapFactory.decodeByteArray(bitmapDatas, 0, bitmapDatas.length);
		    int reDensity = (int)(bitmap.getDensity()/density);
		    bitmap.setDensity(reDensity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
	
	/**
	 * Bitmap to Byte
	 * @param bitmap 图片
	 * @return
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap){
		
		byte[] bytes = null;
		if (bitmap == null) {
			return bytes;
		}
		
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output. A null
        // bitmap has already returned null above.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
        return baos.toByteArray(); 
	}	
}

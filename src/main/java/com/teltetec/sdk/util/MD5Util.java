/*
 * Computes MD5 digests as 32-character lowercase hex, either of a string or of a file's contents.
 * Both methods share the same nibble-to-hex loop over hexChar and return null if MD5 is
 * unavailable. The file variant also returns null on read errors and closes its stream in a
 * finally block.
 */
package com.teltetec.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密工具类型
 *
 */
public class MD5Util {
	
	static char[] hexChar = {
        '0' , '1' , '2' , '3',
        '4' , '5' , '6' , '7',

        '8' , '9' , 'a' , 'b',
        'c' , 'd' , 'e' , 'f'};	
	
	//获得MD5加密数据
	public static String getMD5Encoding(String inStr){

		// getBytes uses the platform default charset, so the hash of non-ASCII input depends on
		// it. A null string throws NullPointerException here.
		byte[] inStrBytes = inStr.getBytes();
		String rtnVal = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(inStrBytes);
            byte[] tmp = md5.digest();
            char[] str = new char [ 16 * 2 ];
            int k=0;
            for(int i=0;i<16;++i){
                byte bI = tmp[i];
                // The byte is sign-extended to int, so the mask is needed after the unsigned
                // shift. For example, 0xA7 becomes 0xFFFFFFA7; >>> 4 & 0xf gives 0xA and the low
                // nibble gives 7, writing "a7".
                str[k++]=hexChar[bI >>> 4 & 0xf];
                str[k++]=hexChar[bI & 0xf];
            }
            rtnVal = new String(str);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return rtnVal;
	}
	
	/**
	 * 根据文件地址加载文件到内存中进行加密处理。
	 * @param file
	 * @return
	 */
	public static String getMD5Encoding(File file){
		
		FileInputStream is = null;
		String rtnVal = null;
		
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            byte[] buffer = new byte[2048];
            int length = -1;
            
	        // The file is hashed in 2048-byte chunks, so a large file is never held in memory
	        // whole.
	        while((length = is.read(buffer)) != -1) {
				md5.update(buffer, 0, length);
			}	                
	        
            byte[] tmp = md5.digest();
            char[] str = new char [16 * 2];
            int k=0;
            for(int i=0;i<16;++i){
                byte bI = tmp[i];
                str[k++]=hexChar[bI >>> 4 & 0xf];
                str[k++]=hexChar[bI & 0xf];
            }
            rtnVal = new String(str);
            
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
		} catch (IOException e) {
            e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
        
        return rtnVal;
	}
}

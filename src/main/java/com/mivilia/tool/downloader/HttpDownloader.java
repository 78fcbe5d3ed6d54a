/*
 * Downloads a URL into a lornenex folder on the SD card and exposes its progress through public
 * fields so another thread can poll them while downloadFile runs. contentLength and current give
 * the progress ratio. result mirrors the return code: -3 until a call ends, -2 with no SD path, -1
 * on a malformed URL or an I/O failure, and 0 on success.
 */
package com.mivilia.tool.downloader;

import com.mivilia.tool.tool;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class HttpDownloader{
	public HttpDownloader(){
		
	}
	//文件总长度
	public int contentLength = 1;
	//已经进行的长度
	public int current = 0;
	
	public int result = -3;
	
	public int downloadFile(String fileName,String url){
		InputStream is = null;
		OutputStream os = null;
		try{
			URL ur = new URL(url);
			URLConnection uc = ur.openConnection();
			is = uc.getInputStream();
			contentLength = uc.getContentLength();
			//判断SD卡是否存在
			if(tool.getSDPath() == null){
				result = -2;
				return -2;
			}else{	
		 		String newPath = tool.getSDPath() + "/lornenex/"; 
				File fileSave = new File(newPath);
		        if(!fileSave.exists()){
		              // mkdir creates only this last folder, so the SD root returned by getSDPath
		              // must already exist.
		              fileSave.mkdir();
		        }
			    File myFile = new File(newPath + fileName);
			    if(myFile.exists())
			    	myFile.delete();
				byte[] buffer = new byte[16384];
				// Reset here so a second call reports its progress from zero.
				current = 0;
				os = new FileOutputStream(newPath + fileName);
				
				while(true){
					int read = is.read(buffer);
					if(read == -1){
						break;
					}
					os.write(buffer,0,read);
					current = current + read;
				}
				os.close();
				is.close();
				result = 0;
				return 0;
			}	
		}catch(MalformedURLException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}finally{
			closeQuietly(os);
			closeQuietly(is);
		}
		result = -1;
		return -1;
	}
	
	private static void closeQuietly(Closeable c){
		if(c == null)
			return;
		try{
			c.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}

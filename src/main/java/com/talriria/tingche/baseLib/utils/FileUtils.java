/*
 * Static file helpers: hex encoding, writing a byte array to disk, creating or recursively
 * deleting files and directories, hashing a file with MD5, taking names and extensions from paths
 * or URLs, and building storage directory paths. Failures print a stack trace and return null or
 * false instead of throwing. Blank path strings become a null File, which the create methods
 * report as false.
 */
package com.talriria.tingche.baseLib.utils;

import android.content.Context;
import android.os.Environment;

import com.talriria.tingche.base.TcApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileUtils {
	// 将byte数组转换为表示16进制值的字符串， 如：byte[]{8,18}转换为：0812
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			// The mask turns signed bytes into 0..255, so -1 becomes "ff" instead of a negative
			// value.
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * Creates any missing directories, then overwrites an existing file of the same name. Returns
	 * null on any exception; both streams are closed in finally either way.
	 */
	public static File byte2File(byte[] buf, String filePath, String fileName) {
		BufferedOutputStream bos = null;// 缓冲流效率比较高，处理流
		FileOutputStream fos = null;// 节点流，用于从数据源获得或者将数据写入字节数组
		File file = null;
		try {
			File dir = new File(filePath);
			if (!dir.exists()) {// 判断文件目录是否存在
				dir.mkdirs();
			}
			file = new File(filePath + File.separator + fileName);
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);// 数据写入缓冲流
			bos.write(buf);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			CloseableUtils.close(bos, fos);
		}
		return file;
	}

	public interface OnReplaceListener {
		boolean onReplace();
	}

	public static boolean createOrExistsDir(final String dirPath) {
		return createOrExistsDir(getFileByPath(dirPath));
	}

	public static File getFileByPath(final String filePath) {
		return isBlank(filePath) ? null : new File(filePath);
	}

	/**
	 * True for null, empty, or whitespace-only text.
	 */
	private static boolean isBlank(String text) {
		if (text == null)
			return true;
		int length = text.length();
		for (int i = 0; i < length; i++) {
			if (!Character.isWhitespace(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * An existing path counts only if it is a directory; an ordinary file at that path gives
	 * false.
	 */
	public static boolean createOrExistsDir(final File file) {
		return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
	}

	public static boolean createOrExistsFile(final String filePath) {
		return createOrExistsFile(getFileByPath(filePath));
	}

	/**
	 * An existing path counts only if it is a regular file. Otherwise parent directories are made
	 * first, because createNewFile does not create them.
	 */
	public static boolean createOrExistsFile(final File file) {
		if (file == null)
			return false;
		if (file.exists())
			return file.isFile();
		if (!createOrExistsDir(file.getParentFile()))
			return false;
		try {
			return file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Deletes depth first, children before their directory, because a directory with entries
	 * cannot be removed. Results of delete are ignored.
	 */
	public static void deleteFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		if (file.isFile()) {
			file.delete();
		} else {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				deleteFile(path + File.separator + files[i].getName());
			}
			file.delete();
		}
	}

	/**
	 * 获取文件md5值
	 */
	public static String getFileMD5(String filePath) {
		// Reads 1 KB chunks into the digest and returns the 16-byte hash as 32 lowercase hex
		// characters. Gives null when the path is not a regular file or reading fails.
		File file = new File(filePath);
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bytesToHexString(digest.digest());
	}

	/**
	 * 获取文件扩展名
	 */
	public static String getSuffix(String path){
		// The suffix keeps its dot: "a/b.txt" gives ".txt" and "x.tar.gz" gives ".gz". A name
		// without a dot gives "", and a missing path or a directory gives null.
		if(path==null)
			return null;
		File file = new File(path);
		if(!file.exists())
			return null;
		if(file.isDirectory())
			return null;
		String fileName=file.getName();
		int dot = fileName.lastIndexOf(".");
		if (dot < 0)
			return "";
		return fileName.substring(dot);
	}

	/**
	 * 获取文件名称
	 */
	public static String getFileName(String path) {
		// Returns the last path segment only for an existing non-directory, else null.
		if (path == null)
			return null;
		File file = new File(path);
		if (!file.exists())
			return null;
		if (file.isDirectory())
			return null;
		return file.getName();
	}

	/**
	 * 从url中，获取文件名，并指定新的文件后缀
	 * @param extra 文件后缀
     */
	public static String getNameFromUrl(String url, String extra){
		// Example: ".../x/song.mp3" with extra "lrc" gives "song.lrc".
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		// A name without a dot gets the suffix appended whole, so "song" with "lrc" gives
		// "song.lrc". A URL without "/" is treated entirely as the name.
		int index = fileName.lastIndexOf(".");
		return (index < 0 ? fileName : fileName.substring(0, index)) + "." + extra;
	}

    /**
     * Built from the external storage root and the application's static context. Ends with "/" and
     * does not create the directory.
     */
    public static String getDownloadPath() {
        Context context = TcApplication.mContext;
        String PACKAGE_NAME = context.getPackageName();
        String sdCardPath = Environment.getExternalStorageDirectory().getPath();
        return sdCardPath + "/Android/data/" + PACKAGE_NAME + "/Download/";
    }

	/**
	 * Uses the app's external files directory when external storage is mounted, otherwise name
	 * under internal files, and creates the directory if it is missing.
	 */
	public static String getFilePath(Context context, String name) {
		String result = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File file = context.getExternalFilesDir(name);
			result = file.getAbsolutePath();
		} else {
			result = context.getFilesDir() + File.separator + name;
		}
		File file = new File(result);
		if (!file.exists()) {
			file.mkdirs();
		}
		return result;
	}
}

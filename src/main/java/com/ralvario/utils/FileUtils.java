/*
 * Static helpers for path strings, file sizes, deletion, directory creation and Android storage
 * locations. The path-string helpers only slice text around the last separator or dot. The size,
 * count and deletion helpers walk directories recursively with java.io.File. The directory helpers
 * build a child path under a base, create it with mkdirs when it is absent, and return the
 * absolute path, or null when creation fails. getAppPathCustom and createPathBasedOnApp go through
 * createDirectoryAuto, whose choice between external and internal storage is made on the first
 * call and stored under the storageState key, so later calls keep the same base.
 */
package com.ralvario.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every method is static except getDirFileCount, which needs an instance.
 */
public class FileUtils {

	/**
	 * 根据路径获取文件名
	 *
	 * @param filePath
	 *            路径
	 * @return 文件名
	 */
	public static String getFileName(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return "";
		}
		// Returns the text after the last separator, so "/a/b.txt" gives "b.txt"; with no
		// separator lastIndexOf gives -1 and the whole path comes back.
		return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
	}

	/**
	 * 根据路径获取无后缀文件名
	 *
	 * @param filePath
	 *            路径
	 * @return 无后缀文件名
	 */
	public static String getFileNameNoSuffix(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return "";
		}
		String fileName = getFileName(filePath);
		// Only the last dot is cut, so "x.tar.gz" gives "x.tar"; a name with no dot is returned
		// unchanged.
		int dot = fileName.lastIndexOf(".");
		return dot == -1 ? fileName : fileName.substring(0, dot);
	}


	/**
	 * 根据路径获取文件后缀
	 *
	 * @param filePath
	 *            路径
	 * @return 文件后缀
	 */
	public static String getFileSuffix(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return "";
		}
		// Searches the whole path, not just the name; with no dot lastIndexOf gives -1 and the
		// full path is returned.
		return filePath.substring(filePath.lastIndexOf('.') + 1);
	}

	/**
	 * 根据路径获取文件大小
	 *
	 * @param path
	 *            路径
	 * @return 文件大小
	 */
	public static long getFileSize(String path) {
		long blockSize = 0;
		File file = new File(path);
		// A missing path yields 0, the same as an empty file.
		if (file.exists()) {
			blockSize = file.length();
		}
		return blockSize;
	}

	/**
	 * 根据文件夹 递归获取目录下所有文件大小
	 *
	 * @param file
	 *            路径
	 * @return 文件大小
	 */
	public static long getDirSize(File file) {
		// Sums the lengths of every regular file below the path by recursing into subdirectories;
		// a plain file returns its own length and null returns 0.
		if (file == null) {
			return 0;
		}
		long blockSize = 0;
		if (file.isDirectory()) {
			File[] fileList = file.listFiles();
			// listFiles returns null when the directory can't be listed, and that case counts as
			// 0.
			if (fileList != null && fileList.length > 0) {
				for (File child : fileList) {
					if (child.isFile()) {
						if (child.exists()) {
							blockSize += child.length();
						}
					} else if (child.isDirectory()) {
						blockSize += getDirSize(child);
					}
				}
			}
		} else {
			if (file.exists()) {
				blockSize += file.length();
			}
		}
		return blockSize;
	}

	/**
	 * delete file or folder
	 *
	 * @param dir
	 *            file or folder path
	 * @return Boolean
	 */
	public static boolean deleteDir(File dir) {
		// Children are deleted depth first because File.delete only removes an empty directory.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			if (children == null)
				return false;
			for (String aChildren : children) {
				boolean success = deleteDir(new File(dir, aChildren));
				// Stops at the first child that fails, leaving the remaining entries in place and
				// returning false.
				if (!success)
					return false;
			}
		}
		// Directory empty ,can be deleted
		return dir.delete();
	}

	/**
	 * Empties the directory but keeps the directory itself; the result of each child delete is
	 * ignored.
	 */
	public static void deleteDirectory(File f) {
		String[] child = f.list();
		if (child == null)
			return;
		for(String path:child){
			deleteDir(new File(f.getAbsolutePath(),path));
		}
	}

	/**
	 * Counts non-directory entries below the path. Each directory is first counted in files.length
	 * and then replaced by its own count minus one: a.txt plus sub holding b and c gives 2 + (2 -
	 * 1) = 3, and an empty subdirectory adds 0 - 1, which cancels its own entry.
	 */
	public long getDirFileCount(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		long count = 0;
		File[] files = file.listFiles();
		if (files != null && files.length > 0) {
			count = files.length;
			for (File item : files) {
				if (item.isDirectory()) {
					count += getDirFileCount(item) - 1;
				}
			}
		}
		return count;

	}

	/**
	 * Copies the stream one byte at a time until read returns -1; the input stream is left open
	 * for the caller to close.
	 */
	public static byte[] streamToBytes(InputStream inputStream)throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		int i = 0;
		while ((i = inputStream.read()) != -1) {//读完致使最后返回-1
			outputStream.write(i);
		}
		byte[] bytes = outputStream.toByteArray();
		outputStream.close();
		return bytes;
	}



	/**
	 * 文件转成byte
	 * @param file
	 * @return
	 */
	private static byte[] fileToByteArray(File file) {
		// Returns null for a null or missing file and on any read error, after printing the stack
		// trace.
		if (file != null && file.exists()) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			FileInputStream fis = null;
			byte[] b = null;
			try {
				fis = new FileInputStream(file);
				byte[] byt = new byte[1024];
				int n;
				// Reads in 1024-byte chunks and writes only the n bytes actually read.
				while ((n = fis.read(byt)) > 0) {
					bos.write(byt, 0, n);
				}
				bos.flush();
				b = bos.toByteArray();
				return b;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Both streams are closed in finally, whether or not the copy succeeded.
				try {
					if (fis != null) {
						fis.close();
					}
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}


	/**
	 * 将byte转换成文件
	 *
	 * @param buf
	 * @param fileName 文件名
	 * @return 失败时返回null
	 */
	private static File byteArrayToFile(byte[] buf, String fileName) {
		// FileOutputStream overwrites an existing file; the parent directory must already exist,
		// or FileNotFoundException leads to a null result.
		File file = new File(fileName);
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(buf);
			bos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (bos != null) {
					bos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}


	/**
	 * Compared with Environment.getExternalStorageState() to tell whether external storage is
	 * usable.
	 */
	private static final String MOUNTED = "mounted";

	/**
	 * the remaining space of sdcard/KB；if there is no sdcard or memory ，return -1；
	 */
	public static long getFreeDiskSpace() {
		// -1 means external storage is not mounted; 0 means the StatFs query threw.
		long blockSize = -1;
		if (Environment.getExternalStorageState().equals(MOUNTED)) {
			try {
				File sdcardDir = Environment.getExternalStorageDirectory();
				StatFs sf = new StatFs(sdcardDir.getPath());
				blockSize = sf.getBlockSize();
				long blocks = sf.getAvailableBlocks();
				// Free space in KB is available blocks times block size divided by 1024, e.g. 1000
				// blocks of 4096 bytes give 4096000 / 1024 = 4000.
				blockSize = (blocks * blockSize) / 1024;
			} catch (Exception e) {
				e.printStackTrace();
				blockSize = 0;
			}
		}
		return blockSize;
	}



	/**
	 * @param parent  ：parent path
	 * @param dirName ：create childdir name
	 * @return childdirfullpath (return null,if failed to create )
	 */
	public static String mkDir(String parent, String dirName) {
		String path = null;
		String directoryName = "";
		// A null or empty dirName returns null without touching the file system.
		if (!TextUtils.isEmpty(dirName)) {
			directoryName = dirName;
			// A leading slash is added, but File(String, String) still resolves the child under
			// parent.
			if (!directoryName.startsWith("/")) {
				directoryName = "/" + directoryName;
			}
			File file = new File(parent, directoryName);
			// An existing path is returned as is; otherwise it is returned only if mkdirs
			// succeeds, so null means creation failed.
			if (!file.exists()){
				if (file.mkdirs()) {
					path = file.getAbsolutePath();
				}
			}else {
				path = file.getAbsolutePath();
			}
		}
		return path;
	}

	/**
	 * file rename，returns false on failure
	 *
	 * @param oldPath
	 * @param newPath
	 * @return
	 */
	public static boolean rename(String oldPath, String newPath) {
		File oldFile = new File(oldPath);
		File newFile = new File(newPath);
		// Returns the boolean from File.renameTo; failure raises no exception.
		return oldFile.renameTo(newFile);
	}


	/**
	 * 取得指定路径dir的所有子目录路径列表
	 *
	 *
	 * @param path
	 * @return
	 */
	public static List<String> listChildDir(String path) {
		// 子目录列表
		List<String> cList = new ArrayList<String>();
		// 安全管理器
		SecurityManager checker = new SecurityManager();
		// 目录指定
		File sDir = new File(path);
		// 判断此路径是否存在读的权限
		checker.checkRead(path);
		// 判断目录是否存在
		if (sDir.isDirectory()) {
			// Reached only for an existing directory; any other path returns the empty list.
			File[] tmps = sDir.listFiles();
			if (tmps == null)
				return cList;
			for (File tmp : tmps) {
				// Skips plain files and hidden directories, whose names start with a dot.
				if (tmp.isDirectory() && !tmp.getName().startsWith(".")) {
					cList.add(tmp.getAbsolutePath());
				}
			}
		}
		return cList;
	}


	/**
	 * 取得指定路径dir的所有文件列表
	 *
	 * @param path
	 * @return
	 */
	public static List<File> listDirSingleFiles(String path) {
		// 文件列表
		List<File> cList = new ArrayList<File>();
		// 安全管理器
		SecurityManager checker = new SecurityManager();

		// No isDirectory check is made first; listFiles returns null for a missing path or a plain
		// file, which yields an empty list.
		File sDir = new File(path);
		// 验证读取状态
		checker.checkRead(path);
		File[] tmps = sDir.listFiles();
		if (tmps == null)
			return cList;
		for (File tmp : tmps) {
			// Keeps only regular files and does not descend into subdirectories.
			if (tmp.isFile())
				cList.add(tmp);
		}
		return cList;
	}


	/**
	 * 在应用自定义目录(getAppPathCustom)下创建子目录
	 *
	 * @param context app应用
	 * @param mDirString dirpath
	 * @return 目录路径，创建失败返回null
	 */
	public static String createPathBasedOnApp(Context context, String mDirString) {
		// Builds the directory under the base from getAppPathCustom; mDirString must be non-null
		// because startsWith is called on it.
		String created = null;
		String diretoryName;
		String privateDirectory = getAppPathCustom(context);
		if (!mDirString.startsWith("/")) {
			diretoryName = File.separator + mDirString;
		} else {
			diretoryName = mDirString;
		}
		File file = new File(privateDirectory, diretoryName);
		// null is returned only when the directory is missing and mkdirs fails.
		if (!file.exists()) {
			if (file.mkdirs()) {
				created = file.getAbsolutePath();
			}
		}else {
			created = file.getAbsolutePath();
		}
		return created;
	}

	/**
	 * 获取缓存目录
	 * @param externalSDCard true : SD卡缓存
	 * @return 路径
	 */
	public static String getCacheDir(Context context,boolean externalSDCard){
		// With externalSDCard true and storage mounted, the result is null when the app's external
		// cache directory is unavailable; in every other case the internal cache directory is
		// used.
		String cacheDir;
		if(externalSDCard){
			String status = Environment.getExternalStorageState();
			if(MOUNTED.equals(status)){//检查是否有SDCard
				File externalCacheDir = context.getExternalCacheDir();
				if(externalCacheDir!=null){
					cacheDir = externalCacheDir.getAbsolutePath();
				}else {
					cacheDir=null;
				}
			}else {//使用私有缓存空间
				cacheDir = context.getCacheDir().getAbsolutePath();
			}
		}else {
			cacheDir = context.getCacheDir().getAbsolutePath();
		}
		return cacheDir;
	}

	/**
	 * 获取私有目录
	 * @param externalSDCard true : SD卡缓存  ： /Android/data/{package}/files/xxx
	 * @return filesPath.
	 */
	public static String getFilesDir(Context context,boolean externalSDCard){
		// Makes the same choice as getCacheDir but for the files directory:
		// getExternalFilesDir(null) when mounted, the internal files directory otherwise.
		String cacheDir;
		if(externalSDCard){
			String status = Environment.getExternalStorageState();
			if(MOUNTED.equals(status)){//检查是否有SDCard
				File externalCacheDir = context.getExternalFilesDir(null );
				if(externalCacheDir!=null){
					cacheDir = externalCacheDir.getAbsolutePath();
				}else {
					cacheDir=null;
				}
			}else {//使用私有缓存空间
				cacheDir = context.getFilesDir().getAbsolutePath();
			}
		}else {
			cacheDir = context.getFilesDir().getAbsolutePath();
		}
		return cacheDir;
	}

	/**
	 * 获取外部存储空间的某一特定子目录
	 * @param userRecordDir 文件夹名称
	 * @return filesPath.
	 */
	public static String getExternalSpecialFilesDir(Context context, String userRecordDir){
		// The base comes from getFilesDir with external storage preferred; the subdirectory is
		// created if absent, and null means mkdirs failed.
		String shareRecordPath=getFilesDir(context,true);
		File fileMax = new File(shareRecordPath, userRecordDir);
		if (!fileMax.exists()){
			if (fileMax.mkdirs()){
				return fileMax.getAbsolutePath();
			}
			return null;
		}else {
			return fileMax.getAbsolutePath();
		}
	}

	/**
	 * 创建文件
	 *
	 * @param strFile 文件名称，包含路径
	 */
	public static String newFile(String strFile) throws Exception {
		// Creates missing parent directories first, then the empty file; an existing file just
		// returns its path, and null means a create step returned false.
		File myFile = new File(strFile);
		if(!myFile.exists()){
			String parentPath = myFile.getParent();
			File file = new File(parentPath);
			if(file.exists()){
				if (myFile.createNewFile()) {
					return myFile.getAbsolutePath();
				}
			}else {
				if (file.mkdirs()){
					if (myFile.createNewFile()){
						return myFile.getAbsolutePath();
					}
				}
			}
		}else {
			return myFile.getAbsolutePath();
		}
		return null;
	}

	/**
	 * 获取特定缓存空间
	 * @param userRecordDir 文件夹名称
	 * @return CachePath.
	 */
	public static String getExternalSpecialCacheDir(Context context, String userRecordDir){
		// Same steps as getExternalSpecialFilesDir but rooted at the cache directory.
		String shareRecordPath=getCacheDir(context,true);
		File fileMax = new File(shareRecordPath, userRecordDir);
		if (!fileMax.exists()){
			if (fileMax.mkdirs()){
				return fileMax.getAbsolutePath();
			}
			return null;
		}else {
			return fileMax.getAbsolutePath();
		}
	}



	/**
	 * 在app本地缓存目录下创建子目录
	 *
	 * @param context
	 * @param dirName_
	 */
	public static String createDirOnAppCache(Context context, String dirName_) {
		File appPath_File = context.getCacheDir();
		// The path is returned whether or not mkdirs succeeded, so callers can't tell from the
		// result that the directory exists.
		String appPath_ = appPath_File.getAbsolutePath() + "/";
		String path_ = appPath_ + dirName_;
		File file_ = new File(path_);
		if (!file_.exists()) {
			file_.mkdirs();
		}

		return path_;
	}

	/**
	 * 以包名最后一段为目录名创建应用自定义目录
	 * @param context
	 * @return path
	 */
	public static String getAppPathCustom(Context context){
		// Uses the last dot-separated segment of the package name, so "com.example.demo" becomes
		// "demo"; a name without a dot is used whole.
		String packageName =context.getPackageName();
		int start = packageName.lastIndexOf(".");
		int end = packageName.length();
		packageName = packageName.substring(start + 1, end);
		return createDirectoryAuto(context,packageName);
	}

	/**
	 * The base is chosen once. With nothing stored under storageState (-1), mounted external
	 * storage wins and 1 is stored; otherwise the internal files directory is used and 0 is
	 * stored. Later calls follow the stored value, and with 1 stored but storage no longer mounted
	 * a RuntimeException is thrown.
	 */
	public static String createDirectoryAuto(Context context, String dirtory) {
		String created=null;
		String name = "";
		// A null or empty name returns null.
		if (!TextUtils.isEmpty(dirtory)) {
			name = dirtory;
			if (!name.startsWith("/"))
				name = "/" + name;
			File fileDir;
			String key = "storageState";
			if ((int) PreferenceUtils.get(key, -1) == -1) {
				if (Environment.getExternalStorageState().equals("mounted")) {
					fileDir = Environment.getExternalStorageDirectory();
					PreferenceUtils.put(key, 1);
				} else {
					fileDir = context.getFilesDir();
					PreferenceUtils.put(key, 0);
				}
			} else if ((int) PreferenceUtils.get(key, -1) == 1) {
				//sd卡存储
				String sd = Environment.getExternalStorageState();
				if (sd.equals(Environment.MEDIA_MOUNTED))
					fileDir = Environment.getExternalStorageDirectory();
				else
					throw new RuntimeException("sd卡未准备就绪");
			} else {
				fileDir = context.getFilesDir();
			}
			File file = new File(fileDir, name);
			if (file.exists()) {
				created=file.getAbsolutePath();
			} else {
				if (file.mkdirs()) {
					created=file.getAbsolutePath();
				}
			}
		}
		return created;
	}


	public static List<String> getExtSDCardPath()
	{
		List<String> lResult = new ArrayList<>();
		Process proc = null;
		try {
			Runtime rt = Runtime.getRuntime();
			// Runs the mount command and scans its text output line by line.
			proc = rt.exec("mount");
			InputStream is = proc.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				// Only lines mentioning extSdCard are used; the second space-separated field is
				// taken as the mount point and kept only if it is a directory.
				if (line.contains("extSdCard"))
				{
					String [] arr = line.split(" ");
					String path = arr[1];
					File file = new File(path);
					if (file.isDirectory())
					{
						lResult.add(path);

					}
				}
			}
			isr.close();
		} catch (Exception e)
		{
		} finally {
			// Any exception is swallowed and the paths collected so far are returned; the process
			// is destroyed in either case.
			if (proc != null) {
				proc.destroy();
			}
		}
		return lResult;
	}


	public static ArrayList<File> getExternalFilesDirs(Context context) {
		File[] files;
		// On KITKAT and up the framework call is used directly; older versions go through
		// ContextCompat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			files = context.getExternalFilesDirs(null);
		} else {
			files = ContextCompat.getExternalFilesDirs(context,null);
		}

		ArrayList<File> paths = new ArrayList<>();
		// On LOLLIPOP and up, null entries and volumes not in the mounted state are dropped; below
		// that every entry is added unfiltered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			for (File file : files) {
				// 该路径可能为空.所以判空.这个不影响 api > 19 时,返回 两个路径.但是不为空.的情况.
				if (file != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(file)))
					paths.add(file);
			}
		} else {
			//noinspection ManualArrayToCollectionCopy
			paths.addAll(Arrays.asList(files));
		}
		return paths;
	}


	/**
	 * 根据下载的url获取文件格式(后缀)
	 */
	public static String getUrlFormatName(String url) {
		url = url.trim();
		int dot = url.lastIndexOf(".");
		if (dot == -1)
			return "";
		return url.substring(dot + 1, url.length());
	}

	/**
	 * 根据下载的url获取文件名
	 */
	public static String getUrlFileName(String url) {
		url = url.trim();
		// Takes the text after the last slash, keeping any query string; with no slash the whole
		// trimmed url comes back.
		String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
		return fileName;
	}
}

/*
 * Builds file paths under the app's external special-files directory and joins folder, name and
 * suffix into download paths. getUpdateAppFolder, getMyDataFolder and getMyDataFile all resolve
 * through getFolder, which puts a separator before the folder name before asking FileUtils for the
 * directory.
 */
package com.ralvario.utils.download;

import android.content.Context;

import com.ralvario.utils.FileUtils;

import java.io.File;

public class DownLoadUtil {

    /**
     * 获取文件地址
     */
    public static String getUpdateAppFolder(Context mContext){
        return getMyDataFolder(mContext,"update");
    }

    /**
     * 获取文件地址
     */
    public static String getMyDataFolder(Context mContext,String file){
        return getFolder(mContext,file);
    }

    /**
     * 获取文件地址
     */
    public static String getMyDataFile(Context mContext,String file,String name) {
        return String.format("%1$s%2$s%3$s",getMyDataFolder(mContext,file),File.separator,name);
    }

    /**
     * 获取文件地址
     */
    public static String getFolder(Context mContext,String folder){
        return FileUtils.getExternalSpecialFilesDir(mContext,(File.separator+folder));
    }


    /**
     * e.g. folder "/d", name "a" and suffix "apk" give "/d/a.apk"; a null argument is formatted as
     * "null".
     */
    public static String getDownLoadFilePath(String folder,String fileName,String suffix){
        return String.format("%1$s%2$s%3$s.%4$s",folder,File.separator,fileName,suffix);
    }

    public static String getDownLoadFilePath(String folder,String fileName){
        return String.format("%1$s%2$s%3$s",folder,File.separator,fileName);
    }

}

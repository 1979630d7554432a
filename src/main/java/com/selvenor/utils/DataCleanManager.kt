/*
 * Measures and deletes the app's internal and external cache directories. Sizes are summed
 * recursively and turned into a B, KB, MB, GB or TB string. The external directory is touched only
 * while external storage is mounted and the context reports one.
 */
package com.selvenor.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.math.BigDecimal

class DataCleanManager {
    companion object{
        /**
         * 获取所有缓存的大小
         */
        fun getTotalCacheSize(context: Context): String {
            var cacheSize = getFolderSize(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externalCacheDir = context.externalCacheDir
                if (externalCacheDir != null) {
                    cacheSize += getFolderSize(externalCacheDir)
                }
            }
            return getFormatSize(cacheSize)
        }

        /***
         * 删除所有缓存
         */
        fun clearAllCache(context: Context) {
            deleteDir(context.cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val externalCacheDir = context.externalCacheDir
                if (externalCacheDir != null) {
                    deleteDir(externalCacheDir)
                }
            }
        }

        /**
         * 递归删除所有文件
         */
        fun deleteDir(file: File) {
            // Only files are deleted; the directories themselves, the cache roots included, stay
            // in place.
            if (file.isDirectory) {
                val children = file.list()
                if (children != null) {
                    for (s in children) {
                        deleteDir(File(file, s))
                    }
                }
            } else {
                file.delete()
            }
        }


        /**
         * 递归获取文件的大小
         */
        fun getFolderSize(file: File): Long {
            Log.d("cache",file.absolutePath)
            var folderSize: Long = 0
            // listFiles returns null for a plain file or an unreadable directory, which then
            // counts as zero bytes.
            val files = file.listFiles()
            if (files != null) {
                for (childFile in files) {
                    folderSize += if (childFile.isDirectory) {
                        getFolderSize(childFile)
                    } else {
                        childFile.length()
                    }
                }
            }
            return folderSize
        }



        /**
         * 单位转换
         */
        fun getFormatSize(size: Long): String {
            val kiloByte = size / 1024.toDouble()
            if (kiloByte < 1) {
                return "${size}B"
            }
            val megaByte = kiloByte / 1024
            if (megaByte < 1) {

                return "${BigDecimal(kiloByte).toScaleString()}KB"
            }
            val gigaByte = megaByte / 1024
            if (gigaByte < 1) {
                return "${BigDecimal(megaByte).toScaleString()}MB"
            }
            // Anything of 1024 GB or more is reported in TB, however large.
            val teraByte = gigaByte / 1024
            if (teraByte < 1) {
                return "${BigDecimal(gigaByte).toScaleString()}GB"
            }
            return "${BigDecimal(teraByte).toScaleString()}TB"
        }
    }

}

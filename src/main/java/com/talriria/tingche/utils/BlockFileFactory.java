/*
 * Splits a file on disk into fixed-size byte ranges and records the file, with its range list, in
 * the TcFile table through DBFlow. sliceBlock opens the file read-only, works out blockCount and
 * builds one BlockBean per range. It then hands the list to saveTcFile, which reuses, fills in or
 * creates the row matched by filePath. blockCount is a field written by sliceBlock and read by
 * saveTcFile, so saveTcFile relies on sliceBlock having set it first.
 */
package com.talriria.tingche.utils;

import com.talriria.tingche.baseLib.utils.CloseableUtils;
import com.talriria.tingche.baseLib.utils.FileUtils;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.talriria.tingche.http.bean.BlockBean;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class BlockFileFactory {


    private final String filePath;//文件路径

    /**
     * 1 << 20 is 1,048,576 bytes; because it is a long, i * blockSize below is computed as a long
     * product.
     */
    private long blockSize = 1 << 20;//分片大小
    private int blockCount;//分片数量

    public BlockFileFactory(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 文件信息存入数据库
     */
    private TcFile saveTcFile(List<BlockBean> blockBeans) {
        // The MD5, name and suffix are computed before the lookup, so a row that already holds
        // blocks is returned without using them.
        String md5 = FileUtils.getFileMD5(filePath);
        Logger.d("spliteFile :" + md5);
        String fileName = FileUtils.getFileName(filePath);
        Logger.d("spliteFile :" + fileName);
        String suffix = FileUtils.getSuffix(filePath);
        TcFile query = SQLite.select().from(TcFile.class).where(TcFile_Table.filePath.is(filePath)).querySingle();
        // A matching row with no block list is filled in and updated; a row whose list is non-null
        // but empty falls to the else branch, where a new TcFile is saved.
        if (query != null && query.getBlockList() == null) {
            query.setMd5(md5);
            query.setFileName(fileName);
            query.setBlockList(blockBeans);
            query.setTotalBlockNum(blockCount);
            query.setFilePath(filePath);
            query.setSuffix(suffix);
            query.update();
        } else if (query != null && query.getBlockList() != null && query.getBlockList().size() > 0) {
            //已经存入数据库,直接返回
            return query;
        } else {
            TcFile tcFile = new TcFile();
            tcFile.setMd5(md5);
            tcFile.setFileName(fileName);
            tcFile.setBlockList(blockBeans);
            tcFile.setTotalBlockNum(blockCount);
            tcFile.setFilePath(filePath);
            tcFile.setSuffix(suffix);
            tcFile.save();
            query = tcFile;
        }
        Logger.d("分片数:" + blockCount);
        Logger.d("分片实际结束时间:" + System.currentTimeMillis());
        return query;
    }


    /**
     * 文件分片
     */
    public TcFile sliceBlock() {
        RandomAccessFile file = null;
        try {
            File f = new File(filePath);
            file = new RandomAccessFile(f, "r");
            long fileSize = file.length();
            // Integer division rounds down and the remainder joins the last block: a
            // 2,621,440-byte file gives 2 blocks, 0..1048575 and 1048576..2621439; a 500-byte file
            // gives 0, raised to 1, covering 0..499.
            blockCount = (int) (fileSize / blockSize);
            blockCount = blockCount == 0 ? 1 : blockCount;
            List<BlockBean> arrayList = new ArrayList<>();
            for (int i = 0; i < blockCount; i++) {
                long start = i * blockSize;
                // 最后一片延伸到文件末尾
                long end = i == blockCount - 1 ? file.length() - 1 : (i + 1) * blockSize - 1;
                BlockBean blockBean = new BlockBean();
                blockBean.setByteStart(start);
                blockBean.setByteEnd(end);
                blockBean.setNum(i);
                arrayList.add(blockBean);
            }
            // 保存文件
            TcFile tcFile = saveTcFile(arrayList);
            return tcFile;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseableUtils.close(file);
        }
        return null;
    }
}

/*
 * Rebuilds a JPEG image that arrives over BLE in fixed-size frames of two layouts, marked by a
 * first byte of 0xF0 or 0xE0. The caller passes each received chunk to handle. A head frame resets
 * the buffer and sets the expected frame count; later chunks are appended until the end checks
 * pass. savePic then strips the per-frame headers on a new thread, writes a timestamped .jpg into
 * the image folder under the external cache, and sends the file path as a local broadcast.
 */
package com.norvovel.android.tuba40.h_ble

import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvovel.android.tuba40.appContext.MyApp
import com.norvovel.android.tuba40.ble.BleUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Frame size for 0xF0 images; 0xE0 images use 1405-byte frames written inline.
 */
internal const val LENGTH_FRAME = 1402
internal const val TAG = "BleCaptureImage"

/**
 * 接收的是BLE传过来的图片数据，JPEG编码
 */
class BleCaptureImage {
    private val mReceiveByteList = mutableListOf<Byte>()
    private var mTotalPackageCount: Int = 0
    var mReadFinished = false
    private val logFileName = "${BleUtils.data("yyyy-MM-dd")}.txt"

    /**
     * true is image data finished
     * @param data
     * @return
     */
    fun handle(data: ByteArray):Boolean {
        //当没有头帧，且list为空时，则是错误的盘帧，跳过，继续读取
        if(!isHeadFrame(data) && mReceiveByteList.isEmpty()){
            Log.d(TAG, "错误内容，跳过")
            return false
        }
        if(isHeadFrame(data)) {
            Log.d(TAG, "读取到头帧")
            mReceiveByteList.clear()
            // The second byte holds the total frame count, read as unsigned, so 0x83 gives 131,
            // not -125.
            mTotalPackageCount = data[1].toInt() and 0xFF
        }
            //添加到数据集合中
            mReceiveByteList.addAll(data.toList())
            //超出头帧声明的总包长度时，丢弃当前数据
            val frameLength = if ((mReceiveByteList[0].toInt() and 0xFF) == 224) 1405 else LENGTH_FRAME
            // With 3 frames of 1405 bytes the cap is 4215. Going past it empties the buffer, so
            // later non-head chunks are skipped until a new head frame arrives.
            if (mReceiveByteList.size > mTotalPackageCount.toLong() * frameLength) {
                Log.d(TAG, "数据超出总包长度，丢弃")
                mReceiveByteList.clear()
                return false
            }
            if (hasImageDataAllReceived()){
                Log.d("BleDeviceService", "全读完了")
                mReadFinished = true
                savePic()
                return true
            }
        return false
    }


    private fun hasImageDataAllReceived(): Boolean {//数据集合长度小于3
        if (mReceiveByteList.size < 3) {
            return false
        }
        //末包帧结束符:0xFFD9
        if (mReceiveByteList[mReceiveByteList.size - 2].toInt() and 0xFF != 0xFF
            || mReceiveByteList[mReceiveByteList.size - 1].toInt() and 0xFF != 0xD9){
            return false
        }

        val header = mReceiveByteList[0].toInt() and 0xFF
        //首字节为0xE0的jpeg，每包1405字节
        if (header == 224){
            // This is the start of the last partial frame: 3000 bytes gives 3000/1405*1405 = 2810.
            // An exact multiple puts index at the size, and the next check rejects it.
            var index = mReceiveByteList.size / 1405 * 1405
            //末包帧头不完整
            if (index + 4 >= mReceiveByteList.size)
                return false
            //判断末包帧计数
            if (mReceiveByteList[index+2].toInt() and 0xFF != (mReceiveByteList[1].toInt() and 0xFF)-1)
                return false
            //当最后一帧的数据长度加上index刚好对应list的长度，可以保存图片了
            val count = (mReceiveByteList[index+3].toInt() and 0xFF) shl 8
            val dataCount = mReceiveByteList[index+4].toInt() and 0xFF
            index += (5 + count)
            if (mReceiveByteList.size == index + dataCount)
                return true
        }
        else{
            // The length must fall in ((n-1)*1402+3, n*1402]; for n = 2 that is 1405 < size ≤
            // 2804.
            if (mReceiveByteList.size > (mTotalPackageCount-1)*LENGTH_FRAME+3 && mReceiveByteList.size <= mTotalPackageCount*LENGTH_FRAME) {
                return true
            }
        }
        return false
    }


    /**
     * 接收当前集合中的所有图片数据包，并将其保存到本地缓存目录
     */
    private fun savePic() {
        object : Thread() {
            override fun run() {
                val photoBuffer = mutableListOf<Byte>()
                val header = mReceiveByteList[0].toInt() and 0xFF
                if (header == 224){
                    for (i in mReceiveByteList.indices) {
                        // Drops each frame's 5-byte header (offsets 0–4 within every 1405 bytes).
                        if (i%1405 >4) photoBuffer.add(mReceiveByteList[i])
                    }
                }else{
                    // 遍历全部取出数据包的有效数据用于组合成图片数据
                    for (i in 3 until mReceiveByteList.size) {
                        // The first frame loses a 3-byte header and supplies bytes 3–1402. Each
                        // later 1402-byte frame loses its first two bytes, so 1403 and 1404 are
                        // skipped and 1405 is kept.
                        if (i < 1403)photoBuffer.add(mReceiveByteList[i])
                        else{
                            //每1402字节数要去掉前面两个字节
                            if((i-1403)%LENGTH_FRAME>1){
                                photoBuffer.add(mReceiveByteList[i])
                            }
                        }
                    }
                }
                val picDir =
                    File(MyApp.getAppContext().externalCacheDir.toString()+"/image")
                if(!picDir.exists()){
                    picDir.mkdirs()
                }
                val newPic = File(
                    picDir.absolutePath,
                    "${System.currentTimeMillis()}.jpg"
                )
                try {
                    val outputStream = FileOutputStream(newPic)
                    outputStream.write(photoBuffer.toByteArray())
                    outputStream.flush()
                    outputStream.close()
                    Log.d("linhai", "保存图片完成=>${newPic.absolutePath}")
                    mReadFinished = true
                    sendPicCapturedBroadcast(newPic.absolutePath)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    // The buffer is emptied whether or not the write succeeded.
                    mReceiveByteList.clear()
                }
            }
        }.start()

    }


    /**
     * Sent through LocalBroadcastManager, so only receivers inside this app get the path under
     * KEY_IMAGE_PATH.
     */
    private fun sendPicCapturedBroadcast(imagePath: String) {
        val intent = Intent(ACTION_IMAGE_CAPTURED)
        intent.putExtra(KEY_IMAGE_PATH, imagePath)

        LocalBroadcastManager.getInstance(MyApp.getAppContext())
            .sendBroadcast(intent)
    }


    companion object {
        @JvmStatic
        val KEY_IMAGE_PATH = "key_image_path"
        const val ACTION_IMAGE_CAPTURED = "com.norvovel.android.tuba40.action_image_captured"
        const val ACTION_IMAGE_CAPTURED_TIMEOUT = "com.norvovel.android.tuba40.action_image_captured_timeout"

        //当创建新包时，首包需要通过判断首字节是否为0xF0或0xE0以及JPEG起始标记来确定。
        fun isHeadFrame(data:ByteArray):Boolean{
            // Byte 2 must be 0 and the JPEG start marker FF D8 FF must follow the frame header: at
            // bytes 3–5 for 0xF0 frames, and at bytes 5–7 for 0xE0 frames.
            return (data.size > 6 && data[0].toInt() and 0xFF == 240 && data[2].toInt() and 0xFF == 0
                    && data[3].toInt() and 0xFF == 255 && data[4].toInt() and 0xFF == 216 && data[5].toInt() and 0xFF == 255)
                    || (data.size > 7 && data[0].toInt() and 0xFF == 224 && data[2].toInt() and 0xFF == 0
                    && data[5].toInt() and 0xFF == 255 && data[6].toInt() and 0xFF == 216 && data[7].toInt() and 0xFF == 255)
        }
    }
}

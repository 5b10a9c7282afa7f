/*
 * startRecord opens the microphone, an encoder and the file, then starts a timer that runs
 * encodeChunk every 100 ms to encode one chunk of PCM. pauseRecord stops the timer, flushes the
 * encoder and releases all three, so the next startRecord builds fresh ones. cancel stops
 * everything and deletes the file. The public methods and encodeChunk lock this instance, so a
 * tick of this recorder cannot run while pause or cancel tears down its fields.
 */
package com.brileto.www.widget;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.brileto.www.utils.LogUtils;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音并编码为 MP3：麦克风（AudioRecord，16 kHz 单声道）的 PCM 由 LAME 的 Java 版（jump3r）编码后写入文件。
 * 可暂停、继续：每次暂停都把编码器里剩下的数据写完，文件此时就是完整可播放的 MP3，继续录音时接着往后写。
 * 录音由计时器驱动，每 100 毫秒取一段声音编码一次；计时器全应用只有一个。
 */
public class MP3RecorderUtil {
    private static final int SAMPLE_RATE = 16000;
    private static final int BIT_RATE = 32;
    private static final int CHUNK_MS = 100;
    private static MP3RecorderUtil instance;
    /**
     * The timer is static, so starting any recorder cancels the timer of whichever recorder
     * started last, and getTimer and cancelTimer act on that shared timer.
     */
    private static Timer timer;

    private final File file;
    private Status status = Status.STATUS_NO_READY;
    private AudioRecord audioRecord;
    private LameEncoder encoder;
    private FileOutputStream out;
    private byte[] pcm;
    private byte[] mp3;

    public enum Status {
        STATUS_NO_READY, STATUS_START, STATUS_PAUSE
    }

    /**
     * 还没有录音文件的录音器，页面开始时用来判断状态，真正录音时再用文件新建一个。
     */
    public static synchronized MP3RecorderUtil getInstance() {
        if (instance == null) {
            instance = new MP3RecorderUtil(null);
        }
        return instance;
    }

    public MP3RecorderUtil(File file) {
        this.file = file;
    }

    public Status getStatus() {
        return status;
    }

    public Timer getTimer() {
        return timer;
    }

    /**
     * 开始或继续录音，数据接在文件后面。
     */
    public synchronized void startRecord() {
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Bytes per tick: 16000 samples/s × 2 bytes × 100 ms / 1000 = 3200 bytes, or 1600 mono
        // 16-bit samples.
        pcm = new byte[SAMPLE_RATE * 2 * CHUNK_MS / 1000];
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, pcm.length * 4));
        encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(SAMPLE_RATE, 16, 1, true, false),
                BIT_RATE, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        mp3 = new byte[encoder.getMP3BufferSize()];
        try {
            // Append mode (true) lets a resumed recording continue the same file after a pause has
            // finished the previous MP3 stream.
            out = new FileOutputStream(file, true);
        } catch (IOException e) {
            LogUtils.loge("录音文件无法写入 " + file + ": " + e);
            release();
            return;
        }
        audioRecord.startRecording();
        status = Status.STATUS_START;
        // Cancelling first keeps a single timer running even if startRecord is called twice.
        cancelTimer();
        timer = new Timer("mp3-recorder", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                encodeChunk();
            }
        }, 0, CHUNK_MS);
    }

    private synchronized void encodeChunk() {
        if (status != Status.STATUS_START) {
            return;
        }
        // This is a blocking read of up to 3200 bytes. A negative return is an AudioRecord error
        // code, and it is skipped, as is zero.
        int read = audioRecord.read(pcm, 0, pcm.length);
        if (read <= 0) {
            return;
        }
        try {
            out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, read, mp3));
        } catch (IOException e) {
            LogUtils.loge("录音写入失败: " + e);
        }
    }

    /**
     * 暂停录音，编码器中剩余的数据写入文件并关闭文件。
     */
    public synchronized void pauseRecord() {
        // The status set to PAUSE makes any tick already waiting on the lock return without
        // reading.
        cancelTimer();
        status = Status.STATUS_PAUSE;
        audioRecord.stop();
        try {
            // encodeFinish flushes the frames still held in the encoder. release then closes the
            // file, leaving a complete MP3 on disk.
            out.write(mp3, 0, encoder.encodeFinish(mp3));
        } catch (IOException e) {
            LogUtils.loge("录音写入失败: " + e);
        }
        release();
    }

    /**
     * 放弃本次录音：删除录音文件，回到未开始状态。
     */
    public synchronized void cancel() {
        cancelTimer();
        if (status == Status.STATUS_START) {
            audioRecord.stop();
            release();
        }
        status = Status.STATUS_NO_READY;
        // The getInstance recorder has no file, so nothing is deleted for it.
        if (file != null) {
            file.delete();
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (encoder != null) {
            encoder.close();
            encoder = null;
        }
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                LogUtils.loge("录音文件关闭失败: " + e);
            }
            out = null;
        }
    }
}

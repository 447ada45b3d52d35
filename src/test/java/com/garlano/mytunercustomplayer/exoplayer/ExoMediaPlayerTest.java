/*
 * Tests ExoMediaPlayer against a local HTTP server on the loopback address. serveRadio starts an
 * accept loop whose answer threads send one second of silent mono WAV, with ICY title blocks mixed
 * in when the request asks for them. The callback records each player event as a string in a
 * shared list. pumpUntil advances the main looper until a condition holds, since the player
 * reports there while loading on its own threads. A second test points the player at a closed port
 * and expects a network error instead of preparation.
 */
package com.garlano.mytunercustomplayer.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlano.mytunercustomplayer.MediaPlayer;
import com.garlano.mytunercustomplayer.equalizer.SessionEqualizer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExoMediaPlayerTest {

    /**
     * Audio bytes between two title blocks, sent as icy-metaint. The 16044-byte WAV gets a block
     * after each of its first three 4096-byte chunks and none after the 3756-byte tail.
     */
    private static final int META_INT = 4096;
    /**
     * Events are kept in arrival order; the indexOf and count checks below rely on that order.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Set by serveRadio and closed after each test, which also ends the accept loop through its
     * exception.
     */
    private ServerSocket server;

    private final MediaPlayer.Callback callback = new MediaPlayer.Callback() {
        // Each callback becomes a short string, so tests can check order with indexOf and count
        // repeats.
        public void onPlayWhenReadyChangedByUser() { events.add("user"); }
        public void onBuffering(boolean buffering) { events.add("buffering " + buffering); }
        public void onPrepared() { events.add("prepared"); }
        public void onCompletion() { events.add("completion"); }
        public void onError(String source, int what, int extra) { events.add("error " + source + " " + what + " " + extra); }
        public void onSeekProcessed() { events.add("seek"); }
    };

    @After
    public void closeServer() throws Exception {
        if (server != null) server.close();
    }

    @Test
    public void playsRadioStreamWithTitle() throws Exception {
        String url = serveRadio("Artist - Song");
        ExoMediaPlayer player = new ExoMediaPlayer(RuntimeEnvironment.getApplication(), new SessionEqualizer(), true);
        player.setCallback(callback);
        // The listener records both the title it receives and getMetadata at that moment, so the
        // expected entry shows they agree.
        player.setMetadataListener(title -> events.add("title " + title + " = " + player.getMetadata()));
        player.setDataSource(url, null, null, null);

        // After prepare(false, -1) the player is expected to be prepared but not playing.
        player.prepare(false, -1);
        pumpUntil(() -> events.contains("buffering false"));
        // Buffering true must be the very first event, and buffering false must come right after
        // prepared.
        assertEquals(0, events.indexOf("buffering true"));
        assertEquals(events.indexOf("prepared") + 1, events.indexOf("buffering false"));
        assertFalse(player.isPlaying());
        player.seekTo(200);
        // A seek to 200 counts as done once the seek callback has fired and the playback state
        // reads 3.
        pumpUntil(() -> events.contains("seek") && player.player.getPlaybackState() == 3);

        player.play();
        // play and pause change isPlaying at once, without pumping the looper.
        assertTrue(player.isPlaying());
        player.pause();
        assertFalse(player.isPlaying());
        player.play();
        // The ICY reply has no Content-Length, so the stream ends when the server closes the
        // socket after the last chunk, and completion follows.
        pumpUntil(() -> events.contains("completion"));
        assertTrue(events.toString(), events.contains("title Artist - Song = Artist - Song"));
        // Three user events, one for each play and pause call above.
        assertEquals(3, events.stream().filter("user"::equals).count());
        // After completion the metadata is back to an empty string.
        assertEquals("", player.getMetadata());

        player.reset();
        // reset puts the playback state back to 1 and stops playback.
        assertEquals(1, player.player.getPlaybackState());
        assertFalse(player.isPlaying());
        player.release();
        // release clears the callback and the listener's owner, so no event reaches the test after
        // this point.
        assertNull(player.callback);
        assertNull(player.listener.owner);
        // No error event may appear at any point in the run.
        assertFalse(events.toString(), events.stream().anyMatch(e -> e.startsWith("error")));
    }

    @Test
    public void closedPortReportsNetworkError() throws Exception {
        // Binding port 0 picks a free port; closing it right away leaves a known port with nothing
        // listening.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        ExoMediaPlayer player = new ExoMediaPlayer(RuntimeEnvironment.getApplication(), new SessionEqualizer(), true);
        player.setCallback(callback);
        player.setDataSource("http://127.0.0.1:" + closed.getLocalPort() + "/radio", null, null, null);
        player.prepare(true, -1);
        // 2001: the network connection failed
        pumpUntil(() -> events.contains("error LOCAL 2001 0"));
        // The failure comes without any prepared event.
        assertFalse(events.contains("prepared"));
        player.release();
    }

    /**
     * Waits up to 60 seconds of wall time for the condition, then asserts it with the event list
     * as the message.
     */
    private void pumpUntil(BooleanSupplier done) throws InterruptedException {
        // The main looper's clock moves only here; the player's loading runs on its own threads.
        for (long end = System.nanoTime() + 60_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            // Advances the paused main looper by 10 ms so the player's delayed main-thread
            // messages run; the 2 ms sleep gives the loading threads time to work.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
        assertTrue(events.toString(), done.getAsBoolean());
    }

    /** Serves one second of silent WAV, with an ICY title block every META_INT bytes when asked. */
    private String serveRadio(String title) throws Exception {
        // Port 0 lets the system pick a free port; the backlog is 8 and only the loopback address
        // is bound.
        server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        // The accept loop runs until closeServer closes the socket, which makes accept throw and
        // ends the thread.
        Thread acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> answer(socket, title));
                    // Daemon threads do not keep the JVM alive after the tests end.
                    t.setDaemon(true);
                    t.start();
                }
            } catch (Exception closed) {
                // server closed
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/radio";
    }

    /**
     * Reads the request headers, then replies with the WAV either plainly with a Content-Length or
     * in ICY form with a title block after each full chunk.
     */
    private static void answer(Socket socket, String title) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            boolean icy = false;
            // Header lines are read up to the empty line that ends the request; a null line also
            // stops the loop if the client closes early.
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); )
                icy |= line.equalsIgnoreCase("icy-metadata: 1");
            // 8000 Hz, mono, 16-bit samples, so 16000 data bytes make one second of audio.
            byte[] wav = wav(8000, 16000);
            String head = "HTTP/1.1 200 OK\r\nContent-Type: audio/wav\r\nConnection: close\r\n"
                    + (icy ? "icy-metaint: " + META_INT + "\r\n" : "Content-Length: " + wav.length + "\r\n") + "\r\n";
            OutputStream out = s.getOutputStream();
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            if (!icy) {
                out.write(wav);
                return;
            }
            byte[] text = ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
            // The block is one length byte counting 16-byte units, then the text padded with zeros
            // to a multiple of 16. The 28-byte text here rounds up to 32, so the block is 33 bytes
            // long and its first byte is 2.
            byte[] block = new byte[1 + (text.length + 15) / 16 * 16];
            block[0] = (byte) ((block.length - 1) / 16);
            System.arraycopy(text, 0, block, 1, text.length);
            // Each META_INT chunk of audio is followed by a block, except a final partial chunk.
            for (int pos = 0; pos < wav.length; pos += META_INT) {
                out.write(wav, pos, Math.min(META_INT, wav.length - pos));
                if (pos + META_INT <= wav.length) out.write(block);
            }
        } catch (Exception ignored) {
            // the player closed the connection
        }
    }

    /** A mono 16-bit WAV of silence; the video job test serves it too. */
    public static byte[] wav(int rate, int dataBytes) {
        // Builds the 44-byte RIFF header: the RIFF size of 36 plus the data length, a 16-byte fmt
        // chunk, then a data chunk filled with zeros.
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(b, 36 + dataBytes, 4);
        b.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        // The fmt fields in order: chunk size 16, format 1 (PCM), 1 channel, the sample rate, a
        // byte rate of rate * 2, block align 2 and 16 bits per sample.
        le(b, 16, 4); le(b, 1, 2); le(b, 1, 2); le(b, rate, 4); le(b, rate * 2, 4); le(b, 2, 2); le(b, 16, 2);
        b.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(b, dataBytes, 4);
        b.writeBytes(new byte[dataBytes]);
        return b.toByteArray();
    }

    /**
     * Writes the low n bytes of v, least significant first; write(int) keeps only the low 8 bits
     * of each shifted value. For v = 16000 and n = 4 it writes 0x80, 0x3E, 0, 0.
     */
    private static void le(ByteArrayOutputStream b, int v, int n) {
        for (int i = 0; i < n; i++) b.write(v >> (8 * i));
    }
}

/*
 * Coroutine body that sends one NTP client request to time.google.com over UDP, checks the reply
 * and, if every check passes, passes the timestamps to the clock's NtpSyncState and marks it
 * synced. The whole exchange runs while holding the state's monitor, so two queries on the same
 * state never overlap. Any failure is logged and rethrown; the synced flag is then left unchanged,
 * and the socket is closed in every case.
 */
package app.iot;

import android.os.SystemClock;

import kotlinx.coroutines.CoroutineScope;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import kotlin.ResultKt;

import kotlin.Unit;
import p.NtpSyncState;
import timber.log.Timber;

public final class NtpQueryRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final NtpClock clock;

    @Override
    public final Object invoke(Object scope, Object completion) {
        NtpQueryRunner ntpQueryRunner = (NtpQueryRunner) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        ntpQueryRunner.invokeSuspend(unit);
        return unit;
    }

    public NtpQueryRunner(NtpClock ntpClock, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.clock = ntpClock;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            NtpSyncState state = this.clock.offsetState;
            synchronized (state) {
                DatagramSocket datagramSocket = null;
                try {
                    // 48 bytes is the NTP packet size, and the same buffer holds first the request
                    // and then the reply.
                    byte[] bytes = new byte[48];
                    // Port 123 is the NTP port. The host lookup can throw before any socket
                    // exists, which is why the finally block checks for null.
                    DatagramPacket datagramPacket = new DatagramPacket(bytes, 48, InetAddress.getByName("time.google.com"), 123);
                    // Client request header: version 3, mode 3 (client)
                    bytes[0] = 27;
                    long requestTime = System.currentTimeMillis();
                    // Wall time and elapsed ticks are read together, so the reply time can later
                    // be computed from ticks alone.
                    long requestTicks = SystemClock.elapsedRealtime();
                    NtpSyncState.r(bytes, requestTime);
                    datagramSocket = new DatagramSocket();
                    // receive waits at most 30000 ms. A timeout throws, and the sync is abandoned.
                    datagramSocket.setSoTimeout(30000);
                    datagramSocket.send(datagramPacket);
                    // Slots: 0 originate, 1 receive, 2 transmit, 3 local response time, 4 root
                    // delay, 5 root dispersion, 6 stratum, 7 elapsed ticks at reply. The whole
                    // array is handed to state.g in this order.
                    long[] response = new long[8];
                    datagramSocket.receive(new DatagramPacket(bytes, 48));
                    long responseTicks = response[7] = SystemClock.elapsedRealtime();
                    // Offsets 24, 32 and 40 are the originate, receive and transmit timestamp
                    // fields of the NTP header.
                    long originateTime = NtpSyncState.p(24, bytes);
                    long receiveTime = NtpSyncState.p(32, bytes);
                    long transmitTime = NtpSyncState.p(40, bytes);
                    // Local reply time in wall-clock millis, derived from ticks. For example,
                    // requestTime 1000000 with 120 ticks elapsed gives 1000120.
                    long responseTime = (responseTicks - requestTicks) + requestTime;
                    response[0] = originateTime;
                    response[1] = receiveTime;
                    response[2] = transmitTime;
                    response[3] = responseTime;
                    long rootDelay = NtpSyncState.o(4, bytes);
                    response[4] = rootDelay;
                    // Header offsets 4 and 8 hold root delay and dispersion. After dividing by
                    // 65.536, a value of 6554 gives about 100.006 and is rejected, while 6553
                    // passes.
                    if (rootDelay / 65.536d > 100.0d) {
                        throw new RuntimeException("Invalid root delay.");
                    }
                    long rootDispersion = NtpSyncState.o(8, bytes);
                    response[5] = rootDispersion;
                    if (rootDispersion / 65.536d > 100.0d) {
                        throw new RuntimeException("invalid root dispersion.");
                    }
                    byte header = bytes[0];
                    // The low three bits hold the mode. Only 4 (server) and 5 (broadcast) are
                    // accepted.
                    byte mode = (byte) (header & 7);
                    if (mode != 4 && mode != 5) {
                        throw new RuntimeException("Untrusted mode value: " + ((int) mode));
                    }
                    // & 255 reads the byte as unsigned. Stratum 0 and anything from 16 up is
                    // rejected.
                    int stratum = bytes[1] & 255;
                    response[6] = stratum;
                    if (stratum < 1 || stratum > 15) {
                        throw new RuntimeException("Untrusted stratum value: " + stratum);
                    }
                    // The top two bits are the leap indicator, and 3 means the server clock is
                    // unsynchronized.
                    if ((byte) ((header >> 6) & 3) == 3) {
                        throw new RuntimeException("Unsynchronized server response.");
                    }
                    // Network delay is the round trip minus the server's processing time. For
                    // example, 300 ms in total with 20 ms on the server gives 280, which is
                    // accepted; 750 or more throws.
                    if (Math.abs((responseTime - originateTime) - (transmitTime - receiveTime)) >= 750.0d) {
                        throw new RuntimeException("Too large response delay.");
                    }
                    // Rejects a reply whose echoed originate time is 10 s or more away from the
                    // current wall clock.
                    if (Math.abs(originateTime - System.currentTimeMillis()) >= 10000L) {
                        throw new RuntimeException("Request was sent more than 10 seconds back.");
                    }
                    Timber.Forest.v("[]");
                    state.g(response);
                    // The flag is set only after state.g has run, so NtpClock cannot switch to the
                    // synced path before the response data is handed over.
                    state.d.set(true);
                } catch (Exception e) {
                    Timber.Forest.i("[]");
                    // Rethrowing lets the launch's exception handler see the failure; the finally
                    // block still closes the socket.
                    throw e;
                } finally {
                    if (datagramSocket != null) {
                        datagramSocket.close();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached and only satisfies
            // the compiler's flow check.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new NtpQueryRunner(this.clock, continuation);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original Throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}

// Stand-in for the operator's platform server: one charge on a connector. Energy accrues at the
// connector's power over the elapsed clock time and money at the station's price period of each
// moment (electricity and service separately, in fen); the charge ends by itself when its time,
// energy, money, balance or full-battery limit is reached.
package platform;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

final class ChargeSession {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** Why a charge ended (OrderInfoBean.StopReason). */
    static final int STOP_BY_USER = 1;
    static final int STOP_LIMIT_REACHED = 2;
    static final int STOP_BALANCE = 3;
    static final int STOP_FULL = 4;

    final String seq;
    final int chargeId;
    final PlatformUser user;
    final PlatformData.Connector connector;
    final int chargeType;
    final long startMs;
    final int statusBefore;

    private final double powerKw;
    private final double capacityKwh;
    private final double startSoc;
    private final long timeLimitMs;
    private final double energyLimitKwh;
    private final boolean energyLimitIsFull;
    private final double moneyLimitFen;
    private final boolean moneyLimitIsBalance;

    long endMs;
    int stopReason;

    ChargeSession(String seq, int chargeId, PlatformUser user, PlatformData.Connector connector,
                  PlatformData.Vehicle vehicle, int chargeType, String requestedTime,
                  String requestedPower, String requestedMoney, long balanceFen, long startMs) {
        this.seq = seq;
        this.chargeId = chargeId;
        this.user = user;
        this.connector = connector;
        this.chargeType = chargeType;
        this.startMs = startMs;
        this.statusBefore = connector.Status;
        this.powerKw = connector.Power > 0 ? connector.Power : connector.equipment.Power;
        this.capacityKwh = vehicle.capacityKwh;
        this.startSoc = vehicle.startSoc;

        Double minutes = number(requestedTime);
        timeLimitMs = minutes != null && minutes > 0 ? (long) (minutes * 60_000L) : Long.MAX_VALUE;

        double toFull = Math.max(0, (100.0 - startSoc) / 100.0 * capacityKwh);
        Double kwh = number(requestedPower);
        if (kwh != null && kwh > 0 && kwh < toFull) {
            energyLimitKwh = kwh;
            energyLimitIsFull = false;
        } else {
            energyLimitKwh = toFull;
            energyLimitIsFull = true;
        }

        Double fen = number(requestedMoney);
        if (fen != null && fen > 0 && fen < balanceFen) {
            moneyLimitFen = fen;
            moneyLimitIsBalance = false;
        } else {
            moneyLimitFen = balanceFen;
            moneyLimitIsBalance = true;
        }
    }

    static Double number(String s) {
        if (s == null) {
            return null;
        }
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    boolean running() {
        return endMs == 0;
    }

    /** Ends the charge at the first limit reached before now; returns true if it ended. */
    boolean settle(long now) {
        if (!running()) {
            return false;
        }
        long end = Long.MAX_VALUE;
        int reason = 0;
        if (timeLimitMs != Long.MAX_VALUE) {
            end = startMs + timeLimitMs;
            reason = STOP_LIMIT_REACHED;
        }
        long energyEnd = powerKw > 0
                ? startMs + (long) Math.ceil(energyLimitKwh / powerKw * 3_600_000.0) : Long.MAX_VALUE;
        if (energyEnd < end) {
            end = energyEnd;
            reason = energyLimitIsFull ? STOP_FULL : STOP_LIMIT_REACHED;
        }
        long moneyEnd = timeWhenMoneyReaches(moneyLimitFen, end);
        if (moneyEnd < end) {
            end = moneyEnd;
            reason = moneyLimitIsBalance ? STOP_BALANCE : STOP_LIMIT_REACHED;
        }
        if (end <= now) {
            finish(end, reason);
            return true;
        }
        return false;
    }

    void finish(long at, int reason) {
        endMs = Math.max(startMs, at);
        stopReason = reason;
    }

    /** The clock time the charge is accounted up to. */
    long until(long now) {
        return running() ? now : endMs;
    }

    double energyKwh(long now) {
        return powerKw * (until(now) - startMs) / 3_600_000.0;
    }

    double soc(long now) {
        return Math.min(100.0, startSoc + energyKwh(now) / capacityKwh * 100.0);
    }

    /** {electricity fen, service fen} accrued from the start until now (or the end). */
    double[] moneyFen(long now) {
        double elec = 0;
        double service = 0;
        long t = startMs;
        long stop = until(now);
        List<PlatformData.Policy> policies = connector.station.PolicyInfos;
        while (t < stop) {
            long next = Math.min(stop, nextPeriodStart(t));
            PlatformData.Policy p = periodAt(t);
            double kwh = powerKw * (next - t) / 3_600_000.0;
            if (p != null) {
                elec += kwh * p.ElecPrice * 100.0;
                service += kwh * p.SevicePrice * 100.0;
            }
            t = next;
            if (policies.isEmpty()) {
                break;
            }
        }
        return new double[]{elec, service};
    }

    /** Clock time at which the total money reaches limitFen, or Long.MAX_VALUE if not before horizon. */
    private long timeWhenMoneyReaches(double limitFen, long horizon) {
        if (connector.station.PolicyInfos.isEmpty() || powerKw <= 0) {
            return Long.MAX_VALUE;
        }
        double total = 0;
        long t = startMs;
        while (t < horizon) {
            long next = nextPeriodStart(t);
            PlatformData.Policy p = periodAt(t);
            double fenPerMs = powerKw / 3_600_000.0 * (p.ElecPrice + p.SevicePrice) * 100.0;
            if (fenPerMs > 0) {
                double need = limitFen - total;
                long reach = t + (long) Math.ceil(need / fenPerMs);
                if (reach <= next) {
                    return reach;
                }
                total += fenPerMs * (next - t);
            }
            t = next;
        }
        return Long.MAX_VALUE;
    }

    private PlatformData.Policy periodAt(long ms) {
        int second = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).toLocalTime().toSecondOfDay();
        PlatformData.Policy found = null;
        PlatformData.Policy latest = null;
        for (PlatformData.Policy p : connector.station.PolicyInfos) {
            int start = p.startSecondOfDay();
            if (start <= second && (found == null || start >= found.startSecondOfDay())) {
                found = p;
            }
            if (latest == null || start > latest.startSecondOfDay()) {
                latest = p;
            }
        }
        // before the first period of the day the last period of the previous day still applies
        return found != null ? found : latest;
    }

    private long nextPeriodStart(long ms) {
        LocalDateTime local = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE);
        int second = local.toLocalTime().toSecondOfDay();
        int nextStart = Integer.MAX_VALUE;
        int firstStart = Integer.MAX_VALUE;
        for (PlatformData.Policy p : connector.station.PolicyInfos) {
            int start = p.startSecondOfDay();
            if (start > second) {
                nextStart = Math.min(nextStart, start);
            }
            firstStart = Math.min(firstStart, start);
        }
        LocalDateTime next;
        if (nextStart != Integer.MAX_VALUE) {
            next = local.toLocalDate().atStartOfDay().plusSeconds(nextStart);
        } else {
            int first = firstStart == Integer.MAX_VALUE ? 0 : firstStart;
            next = local.toLocalDate().plusDays(1).atStartOfDay().plusSeconds(first);
        }
        return next.atZone(ZONE).toInstant().toEpochMilli();
    }
}

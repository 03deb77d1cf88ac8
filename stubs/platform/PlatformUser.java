// Stand-in for the operator's platform server: one registered account with its profile, wallet
// balance (fen), favourite stations, recharge records and consumption records.
package platform;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PlatformUser {
    final int userId;
    final String mobile;
    String passwordHash;
    String niceName;
    String headIcon = "";
    long balanceFen;
    final Set<String> favourites = new LinkedHashSet<>();
    final List<Map<String, Object>> rechargeRecords = new ArrayList<>();
    final List<Map<String, Object>> consumeRecords = new ArrayList<>();

    PlatformUser(int userId, String mobile, String passwordHash) {
        this.userId = userId;
        this.mobile = mobile;
        this.passwordHash = passwordHash;
        this.niceName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
    }
}

// Stand-in for the operator's platform server: the records it keeps about stations, equipment,
// connectors, price periods, banners and tweets, read from platform-data.json (a
// classpath resource beside this class) or added by a test as JSON in the same shape.
package platform;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlatformData {

    String merchantId;
    Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    List<Station> stations = new ArrayList<>();
    List<Article> banners = new ArrayList<>();
    List<Article> tweets = new ArrayList<>();

    /** Simulated battery of the vehicle that charges at a station of one type. */
    static final class Vehicle {
        double capacityKwh;
        double startSoc;
    }

    static final class Station {
        String StationID;
        String OperatorID;
        String EquipmentOwnerID;
        String StationName;
        String StationBname;
        String Address;
        String AreaCode;
        String CountryCode;
        String ServiceTel;
        int StationType;
        int StationStatus;
        int ParkNums;
        int Construction;
        int SupportOrder;
        double StationLat;
        double StationLng;
        List<Policy> PolicyInfos = new ArrayList<>();
        List<Equipment> EquipmentInfos = new ArrayList<>();
        transient int id;
    }

    /** One price period: from StartTime (HHmmss, local time of day) until the next period starts. */
    static final class Policy {
        String StartTime;
        double ElecPrice;
        double SevicePrice;

        /** StartTime as the number HHmmss, e.g. "080000" gives 80000. */
        int startHhmmss() {
            String s = StartTime == null ? "" : StartTime.trim();
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        }

        int startSecondOfDay() {
            int v = startHhmmss();
            return (v / 10000) * 3600 + (v / 100 % 100) * 60 + v % 100;
        }
    }

    static final class Equipment {
        String EquipmentID;
        String ManufacturerID;
        String EquipmentModel;
        int EquipmentType;
        double Power;
        List<Connector> ConnectorInfos = new ArrayList<>();
        transient int id;
    }

    static final class Connector {
        String ConnectorID;
        String ConnectorName;
        int ConnectorType;
        int VoltageUpperLimits;
        int VoltageLowerLimits;
        int Current;
        double Power;
        int NationalStandard;
        int Status;
        transient int id;
        transient Station station;
        transient Equipment equipment;
    }

    static final class Article {
        String title;
        String subhead;
        String createTime;
        String color;
        String content;
    }

    static PlatformData load(Gson gson) {
        try (InputStream in = PlatformData.class.getResourceAsStream("platform-data.json")) {
            if (in == null) {
                throw new IllegalStateException("platform/platform-data.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return gson.fromJson(reader, PlatformData.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read platform-data.json", e);
        }
    }
}

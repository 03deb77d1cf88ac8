/*
 * Holds the reply of the station-status call: a Total count and, for each station, a list of pairs
 * of connector ID and integer status. Unlike StationInfoEntity, none of its classes implements
 * Serializable.
 */
package com.zalrevan.data.entity;

import java.util.List;

public class StationStatusEntity {

    /**
     * Total is stored apart from the list, and nothing checks it against
     * StationStatusInfos.size(), so Total 5 with two entries is kept as it is.
     */
    private int Total;
    private List<StationStatusInfosBean> StationStatusInfos;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public List<StationStatusInfosBean> getStationStatusInfos() {
        return StationStatusInfos;
    }

    public void setStationStatusInfos(List<StationStatusInfosBean> StationStatusInfos) {
        this.StationStatusInfos = StationStatusInfos;
    }

    public static class StationStatusInfosBean {

        private String StationID;
        private List<ConnectorStatusInfosBean> ConnectorStatusInfos;

        public String getStationID() {
            return StationID;
        }

        public void setStationID(String StationID) {
            this.StationID = StationID;
        }

        public List<ConnectorStatusInfosBean> getConnectorStatusInfos() {
            return ConnectorStatusInfos;
        }

        public void setConnectorStatusInfos(List<ConnectorStatusInfosBean> ConnectorStatusInfos) {
            this.ConnectorStatusInfos = ConnectorStatusInfos;
        }

        public static class ConnectorStatusInfosBean {

            /**
             * Only an ID and an int status are held per connector; names, power and limits live in
             * the connector classes of StationInfoEntity and in ConnectorInfos.
             */
            private int Status;
            private String ConnectorID;

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getConnectorID() {
                return ConnectorID;
            }

            public void setConnectorID(String ConnectorID) {
                this.ConnectorID = ConnectorID;
            }
        }
    }
}

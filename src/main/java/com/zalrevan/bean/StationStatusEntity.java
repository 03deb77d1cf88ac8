/*
 * Holds a status report: a total count and a list of stations, each with a station id and a list
 * of connector statuses that pair a connector id with an integer status. All levels are plain
 * mutable beans. Unlike the station info beans, these don't implement Serializable.
 */
package com.zalrevan.bean;

import java.util.List;

public class StationStatusEntity {

    /**
     * Stored apart from the list; nothing here keeps it equal to StationStatusInfos.size().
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

            private String ConnectorID;
            /**
             * An int here, whereas the station info connector bean stores its status as a String.
             */
            private int Status;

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

/*
 * Describes a local classroom server: state, ids, a classroom name, a control domain, a main
 * classroom and a websocket address. equals, hashCode and toString all cover the same seven values
 * and leave mainClassroom out. As a result, two instances that differ only in mainClassroom are
 * equal and print alike. WsAddress is compared through its string form, which makes it behave as a
 * value even though WsAddress defines no equals of its own.
 */
package com.jallanix.common.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 本地（教室）服务器信息，来自 UDP 广播或 http://ip/status 的 msg
 */
public class LocalServerInfo implements Serializable {

    private String state;
    private String oid;
    private String roomId;
    private String unitId;
    private String classroomName;
    private String controlDomain;
    private MainClassroom mainClassroom;
    private WsAddress wsAddress;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public String getControlDomain() {
        return controlDomain;
    }

    public void setControlDomain(String controlDomain) {
        this.controlDomain = controlDomain;
    }

    public MainClassroom getMainClassroom() {
        return mainClassroom;
    }

    public void setMainClassroom(MainClassroom mainClassroom) {
        this.mainClassroom = mainClassroom;
    }

    public WsAddress getWsAddress() {
        return wsAddress;
    }

    public void setWsAddress(WsAddress wsAddress) {
        this.wsAddress = wsAddress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalServerInfo that = (LocalServerInfo) o;
        return Objects.equals(state, that.state)
                && Objects.equals(oid, that.oid)
                && Objects.equals(roomId, that.roomId)
                && Objects.equals(unitId, that.unitId)
                && Objects.equals(classroomName, that.classroomName)
                && Objects.equals(controlDomain, that.controlDomain)
                && Objects.equals(String.valueOf(wsAddress), String.valueOf(that.wsAddress));
    }

    @Override
    public int hashCode() {
        // Uses the same string form of wsAddress as equals, so equal instances get equal hashes
        // and behave consistently as keys in hash sets and maps.
        return Objects.hash(state, oid, roomId, unitId, classroomName, controlDomain, String.valueOf(wsAddress));
    }

    @Override
    public String toString() {
        return "LocalServerInfo{state='" + state + "', oid='" + oid + "', roomId='" + roomId + "', unitId='" + unitId
                + "', classroomName='" + classroomName + "', controlDomain='" + controlDomain + "', wsAddress=" + wsAddress + "}";
    }

    /**
     * 主教室
     */
    public static class MainClassroom implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 本地 websocket 地址：toString 为 ws://ip:port
     */
    public static class WsAddress implements Serializable {
        private String ip;
        private int port;

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        @Override
        public String toString() {
            return "ws://" + ip + (port > 0 ? ":" + port : "");
        }
    }
}

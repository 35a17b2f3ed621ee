/*
 * Gson maps protocol, servers, username and password from the credentials answer, on top of result
 * and error. HttpApiClient.fetchCredentials caches the parsed object for getCredentials, and any
 * missing field stays null.
 */
package com.anchorfree.hydrasdk.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * What the backend hands out for a session at a virtual location: the servers and the login.
 */
public class Credentials extends BaseResponse {

    @SerializedName("protocol")
    private String protocol;
    @SerializedName("servers")
    private List<Server> servers;
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;

    public String getProtocol() {
        return protocol;
    }

    public List<Server> getServers() {
        return servers;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * One server endpoint. port is 0 when absent, and ip or domain can be null if the backend
     * leaves them out.
     */
    public static class Server {
        @SerializedName("ip")
        private String ip;
        @SerializedName("port")
        private int port;
        @SerializedName("domain")
        private String domain;

        public String getIp() {
            return ip;
        }

        public int getPort() {
            return port;
        }

        public String getDomain() {
            return domain;
        }
    }
}

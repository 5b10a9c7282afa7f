package server;

import com.google.gson.JsonObject;

class MallRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

package server;

import com.google.gson.JsonObject;

class OrderRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

package server;

import com.google.gson.JsonObject;

class HomeRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

package server;

import com.google.gson.JsonObject;

class TestRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

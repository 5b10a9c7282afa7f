package server;

import com.google.gson.JsonObject;

class ShareRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

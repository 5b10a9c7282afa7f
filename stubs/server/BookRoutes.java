package server;

import com.google.gson.JsonObject;

class BookRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

package server;

import com.google.gson.JsonObject;

class HomeworkRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

package server;

import com.google.gson.JsonObject;

class CourseRoutes {
    static JsonObject handle(StubServer.Req r) throws Exception {
        return null;
    }
}

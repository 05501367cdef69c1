package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;

/** The signed-in account's notification switches and playback options. */
final class SettingRoutes {
    static void register(StubServer s) {
        // SettingAlarmModel (int result_code).
        s.route("GET", "/api/setting/alarm", Auth.REQUIRED, req -> {
            JsonObject out = s.gson.toJsonTree(req.account.alarmSetting).getAsJsonObject();
            out.addProperty("result_code", 1);
            return out;
        });

        // alarm_post sends all seven switches at once, each as "true" or "false".
        s.route("POST", "/api/setting/alarm", Auth.REQUIRED, req -> {
            String[] names = {"allow_push", "allow_service", "allow_comment", "allow_channel", "allow_reward_coin",
                    "allow_receive_coin", "allow_video_publish"};
            boolean[] v = new boolean[names.length];
            for (int i = 0; i < names.length; i++) {
                String p = req.param(names[i]);
                if (!"true".equals(p) && !"false".equals(p)) return StubServer.error("-101", "INVALID_" + names[i].toUpperCase());
                v[i] = Boolean.parseBoolean(p);
            }
            State.AlarmSetting a = req.account.alarmSetting;
            a.allow_push = v[0];
            a.allow_service = v[1];
            a.allow_comment = v[2];
            a.allow_channel = v[3];
            a.allow_reward_coin = v[4];
            a.allow_receive_coin = v[5];
            a.allow_video_publish = v[6];
            return StubServer.result("1");
        });

        // option_post replaces the four playback options (LoginModel.option) at once.
        s.route("POST", "/api/setting/option", Auth.REQUIRED, req -> {
            String[] names = {"auto_next_video", "show_mining_animation", "restricted_mode", "save_history"};
            for (String n : names)
                if (!"true".equals(req.param(n)) && !"false".equals(req.param(n))) return StubServer.error("-101", "INVALID_" + n.toUpperCase());
            State.Option o = req.account.option;
            o.auto_next_video = Boolean.parseBoolean(req.param(names[0]));
            o.show_mining_animation = Boolean.parseBoolean(req.param(names[1]));
            o.restricted_mode = Boolean.parseBoolean(req.param(names[2]));
            o.save_history = Boolean.parseBoolean(req.param(names[3]));
            return StubServer.result("1");
        });
    }
}

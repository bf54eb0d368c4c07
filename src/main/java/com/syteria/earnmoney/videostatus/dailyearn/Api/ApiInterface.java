package com.syteria.earnmoney.videostatus.dailyearn.Api;

import f.b.o;

public interface ApiInterface {
    @o(a = "Hindi%20Video/Hindi%20FullScreen%20Video.json")
    f.b_2<LoveResponse> getLove();
    @o(a = "English%20Video/English%20FullScreen%20Video.json")
    f.b_2<SadResponse> getSad();
    @o(a = "Bhojpuri%20Video/Bhojpuri%20Full%20Screen%20Video.json")
    f.b_2<KannadResponse> getKannad();
    @o(a = "Gujarati%20Video/Gujarati%20Attitude%20Video.json")
    f.b_2<AtiitudeResponse> getAtiitude();
}

package standin.cloud;

/**
 * Installs the handlers of this package into the cloud stand-in. Other parts install theirs from
 * their own files with CloudServer.register.
 */
final class Intents {

    private Intents() {
    }

    static void installAll(CloudServer server) {
        AccountIntents.install(server);
        PlayerIntents.install(server);
        FavouriteIntents.install(server);
        HistoryIntents.install(server);
        CommandIntents.install(server);
        ExpostIntents.install(server);
        TrafficIntents.install(server);
        WakeUpIntents.install(server);
        AlarmIntents.install(server);
        PersonalityIntents.install(server);
        SkillIntents.install(server);
        VoiceprintIntents.install(server);
        XiaoWeiIntents.install(server);
        FindPhoneIntents.install(server);
        DeviceIntents.install(server);
        SpeakerOta.install(server);
        UploadSign.install(server);
        PushIntents.install(server);
        StartIntents.install(server);
        MeIntents.install(server);
        ContentToken.install(server);
        SkillCenterIntents.install(server);
        ChildStoryIntents.install(server);
        MusicHistoryIntents.install(server);
        AlarmContentIntents.install(server);
        FirstUseIntents.install(server);
    }
}

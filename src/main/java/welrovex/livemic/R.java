package welrovex.livemic;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int blinkanim = 2130771980;
        public static int blinkanimbutton = 2130771981;
        public static int dialog_anim_in = 2130771994;
        public static int dialog_anim_out = 2130771995;

        private anim() {
        }
    }

    public static final class color {
        public static int Button_back = 2131034112;
        public static int Button_back_strok = 2131034113;
        public static int Ftrans = 2131034114;
        public static int ic_launcher_background = 2131034181;
        public static int list_back = 2131034182;
        public static int list_back_strok = 2131034183;
        public static int mblack = 2131034196;
        public static int mwhite = 2131034197;
        public static int r2 = 2131034208;
        public static int r3 = 2131034209;
        public static int r4 = 2131034210;
        public static int r5 = 2131034211;
        public static int sback0 = 2131034214;
        public static int sblue = 2131034215;
        public static int sbutd0 = 2131034216;
        public static int sbutd1 = 2131034217;
        public static int sbutd2 = 2131034218;
        public static int sbutf0 = 2131034219;
        public static int sbutf1 = 2131034220;
        public static int sbutf2 = 2131034221;
        public static int sbuttstrok = 2131034222;
        public static int slayfill = 2131034227;
        public static int slaystrok = 2131034228;
        public static int switchdisable = 2131034235;
        public static int switchthumb = 2131034236;
        public static int switchtrackoff = 2131034237;
        public static int switchtrackon = 2131034238;
        public static int syellow = 2131034239;
        public static int transblack = 2131034242;

        private color() {
        }
    }

    public static final class dimen {
        public static int item_WH = 2131099750;
        public static int sett_close_HW = 2131099769;
        public static int sett_close_test_HW = 2131099770;
        public static int sett_icon_HW = 2131099771;
        public static int share_WH = 2131099772;
        public static int share_button_HW = 2131099773;
        public static int switch_thumb_Htest = 2131099774;
        public static int switch_thumb_R = 2131099775;
        public static int switch_thumb_Wtest = 2131099776;
        public static int switch_track_CR = 2131099777;
        public static int switch_track_H = 2131099778;
        public static int switch_track_W = 2131099779;
        public static int switch_track_long = 2131099780;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int back_circle_black = 2131165268;
        public static int baro = 2131165269;
        public static int buttonback = 2131165278;
        public static int ic_close_circle = 2131165300;
        public static int ic_icon_record = 2131165301;
        public static int ic_icon_share = 2131165302;
        public static int ic_launcher_background = 2131165303;
        public static int ic_launcher_foreground = 2131165304;
        public static int ic_live_mic_1 = 2131165305;
        public static int ic_mic = 2131165306;
        public static int ic_playbackoff = 2131165307;
        public static int ic_playbackon = 2131165308;
        public static int ic_record_ad_icon = 2131165309;
        public static int ic_rectangle__2 = 2131165310;
        public static int itemback = 2131165311;
        public static int list_w = 2131165312;
        public static int mainback = 2131165313;
        public static int puase = 2131165326;
        public static int puasemain = 2131165327;
        public static int set_w = 2131165328;
        public static int switch_thumb = 2131165329;
        public static int switch_track_dis = 2131165330;
        public static int switch_track_off = 2131165331;
        public static int switch_track_on = 2131165332;
        public static int switch_track_selctor = 2131165333;

        private drawable() {
        }
    }

    public static final class id {
        public static int DialogmainLay = 2131230722;
        public static int ScopLay = 2131230731;
        public static int adView = 2131230788;
        public static int button_list = 2131230823;
        public static int button_playback = 2131230824;
        public static int button_rec = 2131230825;
        public static int button_setting = 2131230826;
        public static int button_stream = 2131230827;
        public static int closelist = 2131230840;
        public static int echoswitch = 2131230877;
        public static int lscopeview = 2131230920;
        public static int ltimer = 2131230921;
        public static int musiclistview2 = 2131230928;
        public static int mySwitch = 2131230929;
        public static int seekBar = 2131230977;
        public static int sel_item = 2131230978;
        public static int setTitle = 2131230980;
        public static int sharelist = 2131230983;
        public static int textView = 2131231030;
        public static int text_play = 2131231031;
        public static int text_stream = 2131231032;
        public static int text_stream2 = 2131231033;
        public static int textitemid = 2131231034;
        public static int textrec = 2131231035;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_live_mic = 2131427356;
        public static int list_layout = 2131427361;
        public static int listitem_layout = 2131427362;
        public static int listitem_layout_sel = 2131427363;
        public static int setting_layout = 2131427373;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Note = 2131558400;
        public static int admob_appid = 2131558428;
        public static int admob_banner_id = 2131558429;
        public static int admob_banner_idtest = 2131558430;
        public static int app_name = 2131558432;
        public static int butt_play_f = 2131558433;
        public static int butt_play_t = 2131558434;
        public static int butt_rec_f = 2131558435;
        public static int butt_rec_t = 2131558436;
        public static int eccomode = 2131558456;
        public static int echo = 2131558457;
        public static int echo_cancel = 2131558458;
        public static int evasmode = 2131558459;
        public static int extensionraw = 2131558460;
        public static int list_title = 2131558464;
        public static int save_ecco_bar_prog = 2131558485;
        public static int save_ecco_key = 2131558486;
        public static int save_eccolevel_key = 2131558487;
        public static int save_noise_key = 2131558488;
        public static int setting_title = 2131558490;
        public static int stop_stream = 2131558492;
        public static int tap_to_stream = 2131558493;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131623941;
        public static int AppTheme = 2131623942;
        public static int DialogAnimation = 2131624099;
        public static int DialogSlideAnim = 2131624100;
        public static int MySwitchstyle = 2131624101;
        public static int MySwitchstyle2 = 2131624102;
        public static int mblack = 2131624293;
        public static int msel_file = 2131624294;
        public static int mtitile = 2131624295;
        public static int mwhite = 2131624296;

        private style() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2131755010;

        private xml() {
        }
    }
}

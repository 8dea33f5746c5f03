package app.ride
